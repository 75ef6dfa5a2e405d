/*
 * Declares group storage operations. These upsert groups from a people-and-groups response, with a
 * flag saying whether the supplied fId applies. They also load groups with their leaders, all
 * group gids, or a single group (some as LiveData), and count groups with visible membership,
 * which can throw ExecutionException or InterruptedException.
 */
package mb.android.kits.sccrm.coreDb;

import androidx.lifecycle.LiveData;

import java.util.List;
import java.util.concurrent.ExecutionException;

import mb.android.kits.sccrm.checkin.entities.Group;
import mb.android.kits.sccrm.checkin.entities.GroupWithLeaders;
import mb.android.kits.sccrm.directory.net.response.PeopleGroupsMuxResponse;

public interface GroupRepository {
    void upsert(PeopleGroupsMuxResponse.Data.Groups groups, boolean hasFId, long fId);
    List<GroupWithLeaders> loadAllGroups();
    List<GroupWithLeaders> loadAllGroupsNonDirectory();
    List<Long> loadAllGroupGids();
    LiveData<List<Group>> loadAllGroupsLiveData();
    LiveData<Group> loadGroupById(int gid);
    Integer numberOfGroupsWithVisibleMembership() throws ExecutionException, InterruptedException;
}
