/*
 * AsyncTask taking no parameters or progress whose doInBackground returns null as its Boolean
 * result.
 */
package com.base.component.view.task;

import android.os.AsyncTask;

/**
 * 任务job书写顺序参数:
 * <Param,Progress,Result>
 */
public class AddAliasTask extends AsyncTask<Void,Void,Boolean> {

    @Override
    protected Boolean doInBackground(Void... voids) {
        return null;
    }
}
