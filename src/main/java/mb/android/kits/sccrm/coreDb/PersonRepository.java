/*
 * Declares access to people and their groups: people as LiveData or as snapshot lists (all,
 * filtered by group ids, or only uids), lookup of one person by id, an upsert from network
 * response data with a replace flag, and insert or lookup of a group.
 */
package mb.android.kits.sccrm.coreDb;

import androidx.lifecycle.LiveData;

import java.util.List;

import mb.android.kits.sccrm.checkin.entities.Group;
import mb.android.kits.sccrm.directory.entities.Person;
import mb.android.kits.sccrm.directory.net.response.PeopleGroupsMuxResponse;

public interface PersonRepository {

    LiveData<List<Person>> loadAllPeopleLiveData();

    List<Person> loadAllPeople();

    public List<Person> loadAllPeopleInGroups(List<Long> groupIds);

    Person loadPersonById(int personId);

    void upsert(List<PeopleGroupsMuxResponse.Data.People.DataPeople> peopleList, boolean replace);

    void insertGroup(Group group);

    LiveData<Group> getGroupById(int groupId);

    Group getGroupByIdNotLive(int groupId);

    List<Long> loadAllPersonUids();
}
