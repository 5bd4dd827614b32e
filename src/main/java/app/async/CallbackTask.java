/*
 * Base for background tasks that share a holder; when one finishes, onResult frees the owning
 * player's task slot and starts its next queued task.
 */
package app.async;

import android.os.AsyncTask;

import app.core2.MultiTypeHolder;

import player.PlayerHolder;

public abstract class CallbackTask extends AsyncTask<Void,Void,String>{



    public final MultiTypeHolder holder;
    public PlayerHolder callback;
    public CallbackTask(MultiTypeHolder holder){
       this.holder=holder;
    }


    public void onResult(String s) {
       if(callback!=null)
       {
           // Cleared before runNext, so the player sees no task running when it picks the next
           // one.
           callback.currentTask= null;
           callback.runNext();
       }
    }

    @Override
    public void onPostExecute(String s) {
       onResult(s);
    }
}
