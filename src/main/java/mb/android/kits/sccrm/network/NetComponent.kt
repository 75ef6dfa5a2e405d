/*
 * Dagger wires dependencies from AppModule and NetModule into view models, work managers, services
 * and session metadata that Dagger does not construct. A caller builds this component, then passes
 * an existing object to the matching inject overload. Dagger fills that object's @Inject fields
 * from the two modules. Those fields stay unset until inject runs, so it has to come before any
 * use of them.
 */
package mb.android.kits.sccrm.network

import dagger.Component
import javax.inject.Singleton
import mb.android.kits.sccrm.checkin.CheckedInWorkManager
import mb.android.kits.sccrm.checkin.viewModels.AddPersonViewModel
import mb.android.kits.sccrm.checkin.viewModels.CheckInFamilyViewModel
import mb.android.kits.sccrm.checkin.viewModels.PersonCheckInViewModel
import mb.android.kits.sccrm.checkin.viewModels.StationCheckInViewModel
import mb.android.kits.sccrm.di.module.AppModule
import mb.android.kits.sccrm.directory.viewModels.EditPersonViewModel
import mb.android.kits.sccrm.directory.viewModels.OrganizationViewModel
import mb.android.kits.sccrm.directory.viewModels.SignUpViewModel
import mb.android.kits.sccrm.groups.viewModels.GroupsToJoinViewModel
import mb.android.kits.sccrm.service.QrCodeService
import mb.android.kits.sccrm.service.SimpleChurchService
import mb.android.kits.sccrm.session.OrganizationWorkManager
import mb.android.kits.sccrm.session.entities.SessionMetadata
import mb.android.kits.sccrm.signin.viewModels.FindUserByContactMethodViewModel
import mb.android.kits.sccrm.signin.viewModels.SigninWithCredentialsViewModel
import mb.android.kits.sccrm.signin.viewModels.ValidateCodeAnswerViewModel
import mb.android.kits.sccrm.signin.viewModels.ValidateCodeQuestionViewModel

@Singleton
@Component(modules = [AppModule::class, NetModule::class])
interface NetComponent {
    /**
     * Each overload is chosen by the static type of its argument, so a subclass passed in gets
     * only the fields declared for that listed type.
     */
    fun inject(checkedInWorkManager: CheckedInWorkManager)
    fun inject(addPersonViewModel: AddPersonViewModel)
    fun inject(checkInFamilyViewModel: CheckInFamilyViewModel)
    fun inject(personCheckinViewModel: PersonCheckInViewModel)
    fun inject(stationCheckInViewModel: StationCheckInViewModel)
    fun inject(editPersonViewModel: EditPersonViewModel)
    fun inject(organizationViewModel: OrganizationViewModel)
    fun inject(signUpViewModel: SignUpViewModel)
    fun inject(groupsToJoinViewModel: GroupsToJoinViewModel)
    fun inject(qrCodeService: QrCodeService)
    fun inject(simpleChurchApi: SimpleChurchService)
    fun inject(organizationWorkManager: OrganizationWorkManager)
    fun inject(sessionMetadata: SessionMetadata)
    fun inject(findUserByContactMethodViewModel: FindUserByContactMethodViewModel)
    fun inject(signinWithCredentialsViewModel: SigninWithCredentialsViewModel)
    fun inject(validateCodeAnswerViewModel: ValidateCodeAnswerViewModel)
    fun inject(validateCodeQuestionViewModel: ValidateCodeQuestionViewModel)
}
