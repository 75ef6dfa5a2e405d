/*
 * Declares the read-only membership lookups by group id: full Person rows, as LiveData or as a
 * direct list, member uids, and the raw link rows.
 */
package mb.android.kits.sccrm.coreDb;

import androidx.lifecycle.LiveData;

import java.util.List;

import mb.android.kits.sccrm.directory.entities.GroupPersonJoin;
import mb.android.kits.sccrm.directory.entities.Person;

public interface GroupPersonJoinRepository {
    LiveData<List<Person>> getPeopleInGroupLiveData(long gid);
    List<Person> getPeopleInGroup(long gid);
    LiveData<List<Long>> getPeopleUIDsInGroup(long gid);
    LiveData<List<GroupPersonJoin>> getAllPeopleInGroup(long gid);
}
