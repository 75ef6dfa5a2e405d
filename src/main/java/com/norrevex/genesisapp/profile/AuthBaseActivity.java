/*
 * Runs a two-step sign-in for the activities that extend this class. authCompletedWithSuccess
 * first logs in with the app's FMS client id and, if that succeeds, hands off to
 * authETCompletedWithSuccess, which requests an ET auth token with the same id. Only when both
 * steps succeed does the screen dismiss its progress dialog, toast a message and finish with
 * RESULT_OK. A false result at either step dismisses the dialog and shows the same
 * connection-failure toast. All UI work in the callbacks is posted with runOnUiThread.
 */
package com.norrevex.genesisapp.profile;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.norrevex.genesisapp.demo.activities.ExitActivity;
import com.norrevex.genesisapp.models.Config;
import com.norrevex.genesisapp.services.LoginService;
import com.norrevex.genesisapp.services.handlers.ResponseHandler;
import com.norrevex.genesisapp.shared.NonTemplateBaseActivity;

import okhttp3.Call;

public class AuthBaseActivity extends NonTemplateBaseActivity {

  /**
   * Builds a new listener each call that ignores both views and defers to menuLongClick, so
   * overriding that method changes what a long press does.
   */
  public View.OnLongClickListener signInActivityOnLongClick(View v) {
    return new View.OnLongClickListener() {
      public boolean onLongClick(View v) {
        return menuLongClick();
      }
    };
  }

  /**
   * The msg argument is not used here; the second step always receives the fixed "Login
   * successful" text, which becomes its toast.
   */
  protected void authCompletedWithSuccess(final String msg, final Boolean done) {
    ResponseHandler loginHandler = new ResponseHandler<Boolean>() {
      @Override
      public void onSuccess(Boolean object) {
        if (object) {
          runOnUiThread(new Runnable() {
            @Override
            public void run() {
              authETCompletedWithSuccess("Login successful", done);
            }
          });
        } else {
          runOnUiThread(new Runnable() {
            @Override
            public void run() {
              dismissProgressDialog();
              showToastWithMessage("Oops! Authentication failed, please check your internet connection and try again.");
            }
          });
        }
      }
      // LoginService hands request and response failures to onSuccess(false), so these two are
      // never called.
      @Override
      public void onRequestFailure(Call call, Exception e) {
      }
      @Override
      public void onResponseFailure(String error, Exception e) {
      }
    };
    // The result arrives in loginHandler; nothing else follows this call in the method.
    LoginService.load(this)
        .loginWithGiving(Config.INSTANCE.getProjectConfig().getSettings().getApp().getFmsClientId(),
            loginHandler, mRequestQueue);
  }

  /**
   * Second step: on true the msg given here is toasted and the activity finishes; on false it
   * stays open.
   */
  protected void authETCompletedWithSuccess(final String msg, final Boolean done) {
    ResponseHandler loginHandler = new ResponseHandler<Boolean>() {
      @Override
      public void onSuccess(Boolean object) {
        if (object) {
          runOnUiThread(new Runnable() {
            @Override
            public void run() {
              dismissProgressDialog();
              showToastWithMessage(msg);
              // Hands the launching intent back unchanged as the result data.
              setResult(Activity.RESULT_OK, getIntent());
              finish();
            }
          });
        } else {
          runOnUiThread(new Runnable() {
            @Override
            public void run() {
              dismissProgressDialog();
              showToastWithMessage("Oops! Authentication failed, please check your internet connection and try again.");
            }
          });
        }
      }
      @Override
      public void onRequestFailure(Call call, Exception e) {
      }
      @Override
      public void onResponseFailure(String error, Exception e) {
      }
    };
    LoginService.load(this)
        .getETAuthTokenForGivingUser(Config.INSTANCE.getProjectConfig().getSettings().getApp().getFmsClientId(),
            loginHandler, mRequestQueue);
  }

  private void exitDialog() {
    startActivity(new Intent(this, ExitActivity.class));
  }

  /**
   * Returning true consumes the long press.
   */
  public boolean menuLongClick() {
    return true;
  }
}
