/*
 * Settings menu. It picks one of two label arrays based on Env.OPERATOR and maps click positions 0
 * to 3 to password change, printer setup, paper size and order type. Positions beyond 3 do
 * nothing. Printer setup runs in SetPrinterTask behind a progress dialog, using Bluetooth checks
 * and scanning inherited from PrintActivity. Any error ends up in a dialog.
 */
package com.selmetix;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.selmetix.common.CommonConstant;
import com.selmetix.common.Env;
import com.selmetix.util.DialogHandler;

import org.apache.commons.lang3.StringUtils;

public class SettingActivity extends PrintActivity {

    private SetPrinterTask setPrinterTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting);
        setTitle(R.string.title_setting);

        try {

            // The Laos and Thai operators get setting_list_lao. Click handling uses the same
            // position mapping whichever array is shown.
            String[] list = getResources().getStringArray(R.array.setting_list);
            if (CommonConstant.OPERATOR_LAOS.equals(Env.OPERATOR) || CommonConstant.OPERATOR_THAI.equals(Env.OPERATOR)) {
                list = getResources().getStringArray(R.array.setting_list_lao);
            }
            ListView lvLabel = findViewById(R.id.listv_label);
            lvLabel.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, list));
            lvLabel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Each screen is started with FLAG_ACTIVITY_CLEAR_TOP, and this activity stays
                    // open underneath.
                    switch (position) {
                        case 0:
                            Intent intent = new Intent(SettingActivity.this, ChangePwdActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            break;
                        case 1:
                            // execute set Printer
                            setPrinterTask = new SetPrinterTask();
                            setPrinterTask.execute((String)null);
                            break;
                        case 2:
                            // execute set Paper Size
                            intent = new Intent(SettingActivity.this, PrintSizeActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            break;
                        case 3:
                            // execute set Order Type
                            intent = new Intent(SettingActivity.this, OrderTypeActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            break;
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            DialogHandler.showDialogBox(SettingActivity.this, e.getMessage());
        }
    }

    /**
     * Returns null on success or an error text. The progress dialog opened in onPreExecute is
     * always dismissed in onPostExecute.
     */
    class SetPrinterTask extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            DialogHandler.showProgressDialog(SettingActivity.this, getResources().getString(R.string.msg_loading));
        }

        @Override
        protected String doInBackground(String... arg0) {
            try {
                // checkBluetoothAvailable runs first, so if it throws, no scan starts and its
                // message becomes the result.
                checkBluetoothAvailable();
                scanBTDevices(CommonConstant.REQUEST_CODE_BT);
            } catch(Exception e) {
                e.printStackTrace();
                // Falls back to toString when the exception has no message, so a failure never
                // returns null and is never silently treated as success.
                return StringUtils.defaultString(e.getMessage(), e.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(final String result) {
            // Cleared so a later tap can start a new task. A null result means success and shows
            // no dialog.
            setPrinterTask = null;
            if (result != null) {
                DialogHandler.showDialogBox(SettingActivity.this, result);
            }
            DialogHandler.dismissProgressDialog();
        }
    }
}
