/*
 * Singleton Dagger component built from AppModule and NetModule that fills the @Inject fields of
 * the API entry point and the five view models named here. It must be built with an AppModule
 * instance, because that module takes the Application in its constructor. Each target must call
 * its inject overload before using injected fields; the overload is picked by the argument's
 * static type.
 */
package mb.android.kits.ministryid.di

import dagger.Component
import javax.inject.Singleton
import mb.android.kits.ministryid.MinistryIdApi
import mb.android.kits.ministryid.viewmodels.LinkUsingEmailAndPhoneViewModel
import mb.android.kits.ministryid.viewmodels.LinkUsingUsernameAndPasswordViewModel
import mb.android.kits.ministryid.viewmodels.SignUpViewModel
import mb.android.kits.ministryid.viewmodels.ValidateCodeAnswerMinIdViewModel
import mb.android.kits.ministryid.viewmodels.ValidationCodeQuestionMinIdViewModel

@Singleton
@Component(modules = [AppModule::class, NetModule::class])
interface NetComponent {
    fun inject(ministryIdApi: MinistryIdApi)
    fun inject(linkUsingEmailAndPhoneViewModel: LinkUsingEmailAndPhoneViewModel)
    fun inject(linkUsingUsernameAndPasswordViewModel: LinkUsingUsernameAndPasswordViewModel)
    fun inject(signUpViewModel: SignUpViewModel)
    fun inject(validateCodeAnswerMinIdViewModel: ValidateCodeAnswerMinIdViewModel)
    fun inject(validationCodeQuestionMinIdViewModel: ValidationCodeQuestionMinIdViewModel)
}
