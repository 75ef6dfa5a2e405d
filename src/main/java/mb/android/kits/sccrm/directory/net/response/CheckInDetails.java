/*
 * Carries a check-in: its group ids, primary group, uid and a note.
 */
package mb.android.kits.sccrm.directory.net.response;

import java.util.List;

public class CheckInDetails {
    public List<Long> gids;
    public String note;
    public long primaryGid;
    public long uid;
}
