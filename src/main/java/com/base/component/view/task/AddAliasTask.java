package com.base.component.view.task;

import android.os.AsyncTask;

/**
 * 任务job书写顺序参数:
 * <Param,Progress,Result>
 */
public class AddAliasTask extends AsyncTask<Void,Void,Boolean> {

    /**
     * Runs off the main thread; the Boolean result is handed to onPostExecute.
     */
    @Override
    protected Boolean doInBackground(Void... voids) {
        return null;
    }
}
