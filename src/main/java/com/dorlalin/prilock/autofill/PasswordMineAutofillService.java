/*
 * Handles autofill fill requests by putting the app's own unlock screen in front of any filling.
 * onFillRequest reads the "TAG_AUTOFILL" switch and parses the newest screen through
 * StructureParser. It then picks an unlock activity from the stored lock type and wraps it in a
 * PendingIntent, which the response attaches as authentication on the username and password
 * fields, shown as a single "password" chip. When autofill is off, no fields were parsed or no
 * unlock screen was chosen, the request is answered through AutofillCallbacks.finishEmpty instead.
 * onSaveRequest only checks its arguments.
 */
package com.dorlalin.prilock.autofill;

import android.app.PendingIntent;
import android.app.assist.AssistStructure;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.service.autofill.AutofillService;
import android.service.autofill.FillCallback;
import android.service.autofill.FillContext;
import android.service.autofill.FillRequest;
import android.service.autofill.FillResponse;
import android.service.autofill.SaveCallback;
import android.service.autofill.SaveRequest;
import android.util.Log;
import android.view.autofill.AutofillId;
import android.widget.RemoteViews;

import com.dorlalin.prilock.R;
import com.dorlalin.prilock.activities.locks.passcode.UnlockPassCodeActivity;
import com.dorlalin.prilock.activities.locks.password.UnlockPasswordActivity;
import com.dorlalin.prilock.activities.locks.pattern.UnlockPatternActivity;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import unnamed.AppInfo;
import unnamed.AppRepository;
import unnamed.AutofillCallbacks;
import unnamed.AutofillResponseBuilder;
import unnamed.ParsedStructure;
import unnamed.StructureParser;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordMineAutofillService extends AutofillService {
   /**
    * Each branch below ends in exactly one of callback.onSuccess or AutofillCallbacks.finishEmpty,
    * so the request is answered once whichever way it goes.
    */
   public final void onFillRequest(FillRequest request, CancellationSignal cancellationSignal, FillCallback callback) {
      Intrinsics.checkNotNullParameter(request, "request");
      Intrinsics.checkNotNullParameter(cancellationSignal, "cancellationSignal");
      Intrinsics.checkNotNullParameter(callback, "callback");
      Log.d("AutofillService", "onFillRequest");
      AutofillResponseBuilder responseFactory = new AutofillResponseBuilder(this);
      SharedPreferences preferences = this.getSharedPreferences("password_manaager", 0);
      Intrinsics.checkNotNullExpressionValue(preferences.edit(), "edit(...)");
      // With no stored value the default true keeps autofill on, so only an explicitly stored
      // false turns it off.
      if (preferences.getBoolean("TAG_AUTOFILL", true)) {
         Bundle state = request.getClientState();
         if (state != null) {
            state.getInt("PasswordMineInfo", 0);
         }

         List<FillContext> fillContexts = request.getFillContexts();
         Intrinsics.checkNotNullExpressionValue(fillContexts, "getFillContexts(...)");
         // The fill contexts are ordered oldest first, so the last one holds the screen this
         // request is for; earlier entries come from previous requests in the same session.
         AssistStructure structure = fillContexts.get(fillContexts.size() - 1).getStructure();
         Intrinsics.checkNotNullExpressionValue(structure, "getStructure(...)");
         ParsedStructure fields = StructureParser.parse(structure);
         if (fields == null) {
            AutofillCallbacks.finishEmpty(callback);
         } else {
            // The incoming client state is reused so its keys carry over. The parsed textFieldCount is
            // written into it so the next request in this session can read it back.
            Bundle clientState = state;
            if (state == null) {
               clientState = new Bundle();
            }

            clientState.putInt("PasswordMineInfo", fields.textFieldCount);
            FillResponse.Builder builder = responseFactory.newResponseBuilder(structure);
            SharedPreferences lockPreferences = this.getSharedPreferences("password_manaager", 0);
            Intrinsics.checkNotNullExpressionValue(lockPreferences.edit(), "edit(...)");
            PendingIntent pendingIntent = null;
            // The autofill apps come from the repository held by the response builder, not from a
            // repository created here.
            Iterator apps = ((AppRepository) responseFactory.repository).getAutofillApps().iterator();
            // Only the first autofill app is used, and its name goes to the unlock screen. With no
            // apps, or no lock stored, pendingIntent stays null.
            if (apps.hasNext()) {
               AppInfo app = (AppInfo) apps.next();
               // 1 = passcode, 2 = pattern, 3 = password; any other value leaves no unlock screen
               int lockType = lockPreferences.getInt("TAG_TYPE_LOCK", -1);
               Intent unlockIntent;
               if (lockType != 1) {
                  if (lockType != 2) {
                     if (lockType != 3) {
                        unlockIntent = null;
                     } else {
                        unlockIntent = new Intent(this, UnlockPasswordActivity.class);
                        // All three unlock screens get the same "arg_finish" and
                        // "arg_confirm_autofill" extras, so they are opened the same way whatever
                        // the lock type.
                        unlockIntent.putExtra("arg_finish", true);
                        unlockIntent.putExtra("arg_confirm_autofill", true);
                     }
                  } else {
                     unlockIntent = new Intent(this, UnlockPatternActivity.class);
                     unlockIntent.putExtra("arg_finish", true);
                     unlockIntent.putExtra("arg_confirm_autofill", true);
                  }
               } else {
                  unlockIntent = new Intent(this, UnlockPassCodeActivity.class);
                  unlockIntent.putExtra("arg_finish", true);
                  unlockIntent.putExtra("arg_confirm_autofill", true);
               }

               if (unlockIntent != null) {
                  // With lock type 3, for example, UnlockPasswordActivity receives both flags,
                  // this app name as EXTRA_DATASET_NAME and the structure added below.
                  unlockIntent.putExtra("EXTRA_DATASET_NAME", app.name);
               }

               if (unlockIntent != null) {
                  // Passing the parsed structure gives the unlock screen the same view tree that
                  // this request was built from.
                  unlockIntent.putExtra("android.view.autofill.extra.ASSIST_STRUCTURE", structure);

                  // FLAG_UPDATE_CURRENT | FLAG_MUTABLE
                  pendingIntent = PendingIntent.getActivity(this, 1001, unlockIntent, 167772160);
               }
            }

            if (pendingIntent != null) {
               IntentSender intentSender = pendingIntent.getIntentSender();
               Intrinsics.checkNotNullExpressionValue(intentSender, "getIntentSender(...)");
               String title = this.getString(R.string.password);
               Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
               Object[] formatArgs = new Object[0];
               RemoteViews presentation = new RemoteViews(this.getPackageName(), R.layout.suggestion_autofill);
               // Formatting with an empty argument array leaves a title that has no format
               // specifiers exactly as it is.
               String label = String.format(title, Arrays.copyOf(formatArgs, formatArgs.length));
               presentation.setTextViewText(R.id.tv_name, label);
               presentation.setImageViewResource(R.id.img_icon, R.drawable.ic_auth);
               // With authentication set, tapping the chip launches the unlock screen instead of
               // filling, and what that screen returns decides what gets filled; the client state
               // travels with the response and comes back through getClientState on the next
               // request.
               builder.setClientState(clientState).setAuthentication(new AutofillId[]{fields.usernameId, fields.passwordId}, intentSender, presentation);
               FillResponse response = builder.build();
               Intrinsics.checkNotNullExpressionValue(response, "build(...)");
               callback.onSuccess(response);
            } else {
               AutofillCallbacks.finishEmpty(callback);
            }

         }
      } else {
         AutofillCallbacks.finishEmpty(callback);
      }
   }

   public final void onSaveRequest(SaveRequest request, SaveCallback callback) {
      Intrinsics.checkNotNullParameter(request, "request");
      Intrinsics.checkNotNullParameter(callback, "callback");
   }
}
