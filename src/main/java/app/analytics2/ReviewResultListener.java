/*
 * Reports the end of a review request to a ViewStateHandler: completion logs a debug line and
 * passes true, and failure logs an error with the exception and passes false.
 */
package app.analytics2;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import java.util.Arrays;

import selsano.view.features.discover.presentation.ViewStateHandler;

public final class ReviewResultListener implements OnFailureListener, OnCompleteListener {
    public final ViewStateHandler callback;

    public ReviewResultListener(ViewStateHandler callback) {
        this.callback = callback;
    }

    @Override
    public void onComplete(Task task) {
        Log.d("ReviewManagerHelper", "Review tamamlandı.");
        // Passes true whenever the task finishes; the success of the task itself is not inspected
        // here.
        this.callback.invoke(true);
    }

    @Override
    public void onFailure(Exception exception) {
        StringBuilder pattern = new StringBuilder();
        pattern.append("Review çağrısı başarısız! Hata: %s");
        ViewStateHandler handler = this.callback;
        String localizedMessage = exception.getLocalizedMessage();
        // Fills %s with the localized message of the exception, and a null message is printed as
        // "null".
        String message = String.format(pattern.toString(), Arrays.copyOf(new Object[]{localizedMessage}, 1));
        Log.e("ReviewManagerHelper", message, exception);
        handler.invoke(false);
    }
}
