/*
 * Holds a note's text and a nullable flag saying whether it may be edited.
 */
package mb.android.kits.sccrm.directory.net.response;

public class MemberNote {

    public Boolean canEdit;
    public String text;

}
