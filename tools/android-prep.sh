#!/usr/bin/env bash
# Android build step for Maven without the Android SDK (exec-maven-plugin, generate-sources).
#  1. unzips every AAR listed in <aar-list> (dependency:build-classpath output, Maven's resolution
#     order) into <work>/<n>-<name>/ and its classes.jar (+ libs/*.jar) into <classes-dir>
#     (= target/classes), so javac, kotlinc and surefire all see the library classes;
#     patches the few aapt2-only constructs in the AARs' res/ that aapt v1 rejects;
#  2. runs aapt (v1, Debian package "aapt") over src/main/res + every AAR's res/, linked against
#     <framework-res> (default: API 29 framework-res.apk from Debian's android-framework-res):
#     the app's R.java, one small R.java per library package (its nested classes extend the
#     app's), and target/resources.ap_ (resources.arsc + binary manifest + assets) that
#     Robolectric loads in binary-resources mode;
#  3. writes com/android/tools/test_config.properties into <test-classes-dir>.
#  4. writes target/hosts: stubs/hosts with the server stand-in's loopback address (default 127.0.0.1).
# Usage: android-prep.sh <basedir> <aar-list> <work-dir> <classes-dir> <gen-src-dir> <test-classes-dir> [framework-res] [stub-ip]
set -euo pipefail
BASEDIR=$(cd "$1" && pwd); AAR_LIST=$2; WORK=$3; CLASSES=$4; GEN=$5; TEST_OUT=$6
FRAMEWORK=${7:-/usr/share/android-framework-res/framework-res.apk}
STUB_IP=${8:-127.0.0.1}
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APK=$BASEDIR/target/resources.ap_
JETIFIER=$BASEDIR/target/jetifier

command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

# AAR res/ is written for aapt2; rewrite the few constructs aapt v1 (Debian's aapt) rejects.
fix_res() {
  local res=$1
  [ -d "$res" ] || return 0
  # 1. <id name="x"/> -> <item type="id" name="x"/>
  # 2. format= on a redeclared android: attribute (declare-styleable) -> drop the format
  # 3. <dimen name="x">30%</dimen> (a fraction) -> <item type="dimen" format="fraction">
  find "$res" -path '*/values*' -name '*.xml' -exec sed -i \
    -e 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
    -e 's#<dimen name="\([^"]*\)">\([-0-9.]*%p\{0,1\}\)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
  # 6. resources newer than the API 29 framework aapt links against (core >= 1.7, material >= 1.6):
  #    drop -v30+ qualified folders and the android:lStar attribute
  find "$res" -mindepth 1 -maxdepth 1 -type d -regex '.*-v3[0-9]\(-.*\)?' -exec rm -rf {} +
  find "$res" -name '*.xml' -exec sed -i -e '/<attr name="android:lStar"/d' -e '/<item name="android:lStar"/d' -e 's# android:lStar="[^"]*"##g' {} +
  # 4. ids used (@id/x) before their @+id/x declaration in the same file
  find "$res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#="@id/#="@+id/#g' {} +
  # 5. <macro name="m">value</macro> (aapt2 only, material >= 1.9): inline @macro/m, drop macros
  local defs
  defs=$(grep -rl '<macro ' "$res" --include='*.xml' || true)
  if [ -n "$defs" ]; then
    perl -0777 -ne 'while (/<macro name="([^"]+)">(.*?)<\/macro>/gs) { print "$1\t$2\n" }' $defs > "$res/../macros.tsv"
    grep -rl "@macro/" "$res" --include="*.xml" | MACROS="$res/../macros.tsv" xargs -r perl -i -pe '
      BEGIN { open(my $f, "<", $ENV{MACROS}) or die; while (<$f>) { chomp; my ($k, $v) = split /\t/, $_, 2; $m{$k} = $v } }
      for my $i (1..3) { s{\@macro/([A-Za-z0-9_.]+)}{exists $m{$1} ? $m{$1} : $&}ge }' 
    perl -0777 -i -pe 's/[ \t]*<macro name="[^"]+">.*?<\/macro>\n?//gs' $defs
  fi
}

extract() { # zip dest
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"
  else (mkdir -p "$2" && cd "$2" && jar xf "$1"); fi
}

mkdir -p "$WORK" "$CLASSES"
# A different AAR set (version change) leaves stale library classes in target/classes: start over.
if [ -f "$WORK/aars.done" ] && ! cmp -s "$AAR_LIST" "$WORK/aars.done"; then
  echo "android-prep: AAR set changed, wiping $CLASSES and the unpacked AARs"
  rm -rf "$CLASSES" "$WORK"/[0-9]*; mkdir -p "$CLASSES"
fi
res_args=()
[ -d "$BASEDIR/src/main/res" ] && res_args=(-S "$BASEDIR/src/main/res")
pkgs=()
n=0
mapfile -t aars < <(tr ":" "\n" < "$AAR_LIST")
for aar in "${aars[@]}"; do
  [ -n "$aar" ] || continue
  n=$((n+1))
  d=$WORK/$(printf '%03d' $n)-$(basename "$aar" .aar)
  if [ ! -f "$d/.done" ] || [ "$aar" -nt "$d/.done" ]; then
    rm -rf "$d"
    case "$aar" in  # built on the old support library: rewrite to AndroidX first
      */com/afollestad/*|*/me/zhanghai/*|*/com/aurelhubert/*|*/com/auth0/*)
        mkdir -p "$WORK/jetified"
        java -cp "$JETIFIER/*" "$BASEDIR/tools/Jetify.java" "$aar" "$WORK/jetified/$(basename "$aar")"
        aar=$WORK/jetified/$(basename "$aar") ;;
    esac
    extract "$aar" "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then extract "$j" "$CLASSES"; fi
    done
    rm -f "$CLASSES/module-info.class"
    fix_res "$d/res"
    touch "$d/.done"
  fi
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then   # library ships resources => its code uses <its package>.R
    pkg=$(grep -o ' package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$pkg" ] && pkgs+=("$pkg")
  fi
done
rm -rf "$CLASSES/META-INF/MANIFEST.MF"
cp "$AAR_LIST" "$WORK/aars.done"

# Assets as the merged APK has them: the libraries' (e.g. threetenabp's time-zone data), then the app's.
ASSETS=$BASEDIR/target/merged-assets
rm -rf "$ASSETS"; mkdir -p "$ASSETS"
for d in "$WORK"/[0-9]*/assets "$BASEDIR/src/main/assets"; do
  if [ -d "$d" ]; then cp -r "$d/." "$ASSETS/"; fi
done
asset_args=(-A "$ASSETS")

rm -rf "$GEN"; mkdir -p "$GEN"
app_pkg=$(grep -o ' package="[^"]*"' "$MANIFEST" | head -1 | cut -d'"' -f2)
# -S order = precedence (app first, then libraries in Maven's order: direct deps first).
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FRAMEWORK" \
  "${res_args[@]}" "${asset_args[@]}" \
  -J "$GEN" -F "$APK"

# Library R classes: instead of aapt --extra-packages (a full copy of every ID per library,
# which multiplies javac/kotlinc work), each library R.<type> extends the app's R.<type>;
# the JVM resolves androidx.appcompat.R$attr.foo through the superclass, and javac
# still sees compile-time constants.
APP_R=$GEN/${app_pkg//.//}/R.java
sed -i 's/public static final class /public static class /' "$APP_R"
# android:lStar was dropped from the library styleables (API 31): library code still reads
# <Styleable>_android_lStar, so it gets the index of the styleable's own lStar attribute
perl -i -pe 's/^(\s*public static final int (\w+)_lStar = (\d+);)$/$1 public static final int $2_android_lStar = $3;/' "$APP_R"
types=$(grep -o 'public static class [A-Za-z_]*' "$APP_R" | awk '{print $4}')
for pkg in $(printf '%s\n' "${pkgs[@]}" | sort -u); do
  [ "$pkg" = "$app_pkg" ] && continue
  mkdir -p "$GEN/${pkg//.//}"
  { echo "package $pkg;"
    echo "public final class R {"
    echo "  private R() {}"
    for t in $types; do echo "  public static final class $t extends $app_pkg.R.$t { private $t() {} }"; done
    echo "}"; } > "$GEN/${pkg//.//}/R.java"
done

# Robolectric reads this from the test class path (DefaultManifestFactory); absolute paths.
mkdir -p "$TEST_OUT/com/android/tools"
{ echo "android_merged_manifest=$MANIFEST"
  echo "android_merged_assets=$ASSETS"
  echo "android_resource_apk=$APK"
  echo "android_custom_package=$app_pkg"
} > "$TEST_OUT/com/android/tools/test_config.properties"
echo "android-prep: ${#aars[@]} AARs, $(( ${#res_args[@]} / 2 )) res dirs, ${#pkgs[@]} library R packages -> $APK"
sed "s/^127\.0\.0\.1\b/$STUB_IP/" "$BASEDIR/stubs/hosts" > "$BASEDIR/target/hosts"
