/*
 * Opens a single-choice dialog at once over an otherwise empty screen. A pick sends the chosen
 * order type through UpdateOrderTypeTask, and cancelling the dialog closes the activity. The task
 * changes AgentInfo.ORDER_TYPE only when the reply contains "Success"; otherwise the raw reply or
 * error is shown.
 */
package com.selmetix;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.selmetix.common.AgentInfo;
import com.selmetix.util.DialogHandler;
import com.selmetix.util.HttpRequester;

/**
 * Picks the agent's order type (1 to 5, the rows of R.array.order_type_list) and sends it to the
 * server; on success it becomes AgentInfo.ORDER_TYPE.
 */
public class OrderTypeActivity extends AppCompatActivity {

    private UpdateOrderTypeTask updateOrderTypeTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_type);
        setTitle(R.string.title_order_type);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.title_change_order_type);
        // ORDER_TYPE is a 1-based string and the list is 0-based, so "3" checks row 2. parseInt
        // throws if the value is not a number.
        builder.setSingleChoiceItems(R.array.order_type_list, Integer.parseInt(AgentInfo.ORDER_TYPE) - 1,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Converts back to 1-based: picking row 0 sends "1".
                        updateOrderTypeTask = new UpdateOrderTypeTask(String.valueOf(which + 1));
                        updateOrderTypeTask.execute((String) null);
                    }
                });
        // Cancelling the dialog, for example with Back, closes the screen, which has nothing else
        // on it.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });
        builder.show();
    }

    class UpdateOrderTypeTask extends AsyncTask<String, String, String> {

        private final String orderType;

        UpdateOrderTypeTask(String orderType) {
            this.orderType = orderType;
        }

        @Override
        protected void onPreExecute() {
            DialogHandler.showProgressDialog(OrderTypeActivity.this, getResources().getString(R.string.msg_loading));
        }

        @Override
        protected String doInBackground(String... args) {
            try {
                return HttpRequester.sendPostRequest(OrderTypeActivity.this, getResources().getString(R.string.func_update_ordertype),
                        AgentInfo.LOGIN_ID, orderType);
            } catch (Exception e) {
                e.printStackTrace();
                return e.getMessage();
            }
        }

        @Override
        protected void onPostExecute(String result) {
            updateOrderTypeTask = null;
            DialogHandler.dismissProgressDialog();
            if (result != null && result.contains("Success")) {
                // The local value changes only after the server has accepted the new type.
                AgentInfo.ORDER_TYPE = orderType;
                // A success reply is replaced with the app's own message; any other reply is shown
                // as it came.
                result = getResources().getString(R.string.msg_change_order_type_success);
            }
            DialogHandler.showDialogBox(OrderTypeActivity.this, result);
        }
    }
}
