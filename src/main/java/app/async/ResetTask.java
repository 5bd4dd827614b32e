/*
 * Background task that clears the holder's primary value and returns no result.
 */
package app.async;

import app.core2.MultiTypeHolder;

public final class ResetTask extends CallbackTask {
    public ResetTask(MultiTypeHolder h){
        super(h);
    }

    @Override
    public String doInBackground(Void... voids){
        holder.primary =null;
       return null;
    }
}
