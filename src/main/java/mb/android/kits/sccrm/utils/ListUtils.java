/*
 * Maps each list element through a caller-supplied Function into a new ArrayList, keeping the same
 * order. Null input yields an empty list.
 */
package mb.android.kits.sccrm.utils;

import java.util.ArrayList;
import java.util.List;

public class ListUtils {

    public interface Function<Arg, Result> {
        Result apply(Arg entry);
    }

    public <Source, Result> List<Result> convertAll(List<Source> entries, Function<Source, Result> convert) {
        final List<Result> list = new ArrayList<>();
        if (entries != null) {
            for (Source entry : entries) {
                Result converted = convert.apply(entry);
                list.add(converted);
            }
        }
        return list;
    }
}
