/*
 * Fetches prize results from the server and shows them, or goes straight to SecondFragment when
 * Env.RESULT_PAGE_ON is not "Y". onViewCreated prepares the host activity and starts a ResultTask.
 * That task fetches the response off the main thread, then on the main thread parses it with Gson
 * into nested maps and hands it to insertResult. insertResult fills the fixed date and prize text
 * views of each group and calls three table builders, which add TableRow views to tables from the
 * layout. The running task is kept in a field so onDestroyView can cancel it, because insertResult
 * finds every view through getView() and needs that view still alive.
 */
package com.selmetix;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.selmetix.common.Env;
import com.selmetix.databinding.FragmentFirstBinding;
import com.selmetix.util.DialogHandler;
import com.selmetix.util.HttpRequester;
import com.selmetix.util.VibratorUtil;
import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

/**
 * Its layout holds date and prize text views for each group, plus tables that receive rows built
 * in code once the response arrives.
 */
public class FirstFragment extends Fragment {

    /**
     * View binding, valid from onCreateView until onDestroyView sets it to null; the button
     * listener set in onViewCreated reaches its view through it.
     */
    private FragmentFirstBinding binding;

    /**
     * The fetch in flight, or null when none runs; onPostExecute clears it on completion, so
     * onDestroyView only cancels a task that has not finished.
     */
    private ResultTask resultTask;

    /**
     * Host activity, cast once here; onViewCreated relies on it for setup, and setResult5D uses it
     * as the context of one cell.
     */
    private MainActivity mainActivity;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        // The cast throws ClassCastException if the fragment sits in any other activity type, and
        // every later use of mainActivity assumes it succeeded.
        mainActivity = (MainActivity) getActivity();

        // attachToRoot is false because the fragment system adds the returned root to the
        // container itself.
        binding = FragmentFirstBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {

            // These calls run in order before the branch below; if any throws, the rest of the try
            // block, including the fetch or the navigation, is skipped and the message is shown in
            // a dialog, while the button listener below is still set.
            mainActivity.initConfig();                              // Config
            mainActivity.initPrintSize();                           // Print size

            VibratorUtil.getInstant(getActivity());
            Env.connectionDetector.checkNetworkConnection();        // Check network connectivity
            // With the result page on, results are fetched and shown on this screen; any other
            // value, null included, leaves at once for SecondFragment. Putting the constant first
            // keeps a null setting from throwing.
            if ("Y".equals(Env.RESULT_PAGE_ON)) {
                resultTask = new ResultTask();
                // The task ignores its parameters, so a null array is passed. An AsyncTask can be
                // executed only once, so a new ResultTask is made each time the view is created.
                resultTask.execute((String[]) null);
            } else {
                NavHostFragment.findNavController(FirstFragment.this)
                        .navigate(R.id.action_FirstFragment_to_SecondFragment);
            }

        } catch (Exception e) {

            e.printStackTrace();
            DialogHandler.showDialogBox(getActivity(), e.getMessage());
        }

        // Wired even when setup failed, so the user can still move on to SecondFragment.
        binding.buttonFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NavHostFragment.findNavController(FirstFragment.this)
                        .navigate(R.id.action_FirstFragment_to_SecondFragment);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A result fetch still running would fill the destroyed view: it is cancelled with its
        // loading dialog, and the next view starts a new one.
        if (resultTask != null) {
            resultTask.cancel(true);
            resultTask = null;
            DialogHandler.dismissProgressDialog();
        }
        binding = null;
    }

    /**
     * Walks resultMap.get("result"), a list of group entries, and writes each group's data into
     * the current layout. Each entry is checked for the keys magnum, 1+3d, toto, sg, sarawak,
     * sabah and sandakan in that order, and only the first key present is handled, so an entry
     * carrying two keys fills just one group. Inside a group, each item's counter value picks what
     * is filled: the group's own name fills the date and three prize views and the special and
     * consolation tables, and the 6d and 5d counters build their tables. Items with other counters
     * are ignored.
     */
    private void insertResult(Map<String, Object> resultMap) throws Exception {

        // Shared by every number cell: width from content with weight 1, so the cells in a row
        // split the spare width equally.
        TableRow.LayoutParams paramsTxt = new TableRow.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);

        // Row params that fill the table width; the same object is given to every row built from
        // here.
        TableRow.LayoutParams paramsRow = new TableRow.LayoutParams(
                TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);

        // Gson turns JSON objects into maps, arrays into lists and numbers into Double. Every
        // field read as a String below must therefore be a JSON string, or the cast throws
        // ClassCastException. That exception, and the NullPointerException from a missing result
        // list, propagate to onPostExecute, which shows them in a dialog.
        List<Map<String, Object>> resultList = (List<Map<String, Object>>) resultMap.get("result");
        for (Map<String, Object> result : resultList) {

            // A non-null value under the key selects the branch, so a key whose value is JSON null
            // is passed over like a missing one.
            if (result.get("magnum") != null) {                         // magnum

                List<Map<String, Object>> mList = (List<Map<String, Object>>) result.get("magnum");
                for (Map<String, Object> m : mList) {
                    // Runs once per matching item. A second item with the same counter overwrites
                    // the text views but appends another set of rows, since the tables are never
                    // cleared here.
                    if ("magnum".equals(m.get("counter"))) {

                        // Date
                        TextView mDate = getView().findViewById(R.id.result_m_date);
                        // A missing day shows as empty text, because TextView treats null as
                        // empty; the same holds for each prize field set in the branches below.
                        mDate.setText((String) m.get("day"));

                        // 1st Prize
                        TextView first = getView().findViewById(R.id.result_m_first);
                        first.setText((String) m.get("first"));

                        // 2nd Prize
                        TextView second = getView().findViewById(R.id.result_m_second);
                        second.setText((String) m.get("second"));

                        // 3rd Prize
                        TextView third = getView().findViewById(R.id.result_m_third);
                        third.setText((String) m.get("third"));

                        // Special
                        if (m.get("speciallist") != null) {
                            TableLayout tblResultMS = getView().findViewById(R.id.tbl_result_ms);
                            // The whole item map is passed on because setResultSpecialConsolation
                            // reads isAToM and the prize and letter fields from it.
                            setResultSpecialConsolation(tblResultMS, (List<String>) m.get("speciallist"), paramsTxt, paramsRow, m);
                        }

                        // Consolation
                        if (m.get("consollist") != null) {
                            TableLayout tblResultMC = getView().findViewById(R.id.tbl_result_mc);
                            setResultSpecialConsolation(tblResultMC, (List<String>) m.get("consollist"), paramsTxt, paramsRow, m);
                        }

                    } else if ("magnum6d".equals(m.get("counter"))) {

                        // The 6d table is derived from the first field alone; see setResult6D for
                        // the rows it produces.
                        TableLayout tblResultM6D = getView().findViewById(R.id.tbl_result_m6d);
                        setResult6D(tblResultM6D, (String) m.get("first"), paramsTxt, paramsRow);
                    }
                }

            } else if (result.get("1+3d") != null) {

                List<Map<String, Object>> mList = (List<Map<String, Object>>) result.get("1+3d");
                for (Map<String, Object> m : mList) {
                    if ("1+3d".equals(m.get("counter"))) {

                        // Date
                        TextView kDate = getView().findViewById(R.id.result_k_date);
                        kDate.setText((String) m.get("day"));

                        // 1st Prize
                        TextView first = getView().findViewById(R.id.result_k_first);
                        first.setText((String) m.get("first"));

                        // 2nd Prize
                        TextView second = getView().findViewById(R.id.result_k_second);
                        second.setText((String) m.get("second"));

                        // 3rd Prize
                        TextView third = getView().findViewById(R.id.result_k_third);
                        third.setText((String) m.get("third"));

                        // Special
                        if (m.get("speciallist") != null) {
                            TableLayout tblResultKS = getView().findViewById(R.id.tbl_result_ks);
                            setResultSpecialConsolation(tblResultKS, (List<String>) m.get("speciallist"), paramsTxt, paramsRow, m);
                        }

                        // Consolation
                        if (m.get("consollist") != null) {
                            TableLayout tblResultKC = getView().findViewById(R.id.tbl_result_kc);
                            setResultSpecialConsolation(tblResultKC, (List<String>) m.get("consollist"), paramsTxt, paramsRow, m);
                        }

                    } else if ("1+3d6d".equals(m.get("counter"))) {

                        TableLayout tblResultK6D = getView().findViewById(R.id.tbl_result_k6d);
                        setResult6D(tblResultK6D, (String) m.get("first"), paramsTxt, paramsRow);
                    }
                }

            } else if (result.get("toto") != null) {

                List<Map<String, Object>> mList = (List<Map<String, Object>>) result.get("toto");
                for (Map<String, Object> m : mList) {
                    if ("toto".equals(m.get("counter"))) {

                        // Date
                        TextView tDate = getView().findViewById(R.id.result_t_date);
                        tDate.setText((String) m.get("day"));

                        // 1st Prize
                        TextView first = getView().findViewById(R.id.result_t_first);
                        first.setText((String) m.get("first"));

                        // 2nd Prize
                        TextView second = getView().findViewById(R.id.result_t_second);
                        second.setText((String) m.get("second"));

                        // 3rd Prize
                        TextView third = getView().findViewById(R.id.result_t_third);
                        third.setText((String) m.get("third"));

                        // Special
                        if (m.get("speciallist") != null) {
                            TableLayout tblResultTS = getView().findViewById(R.id.tbl_result_ts);
                            setResultSpecialConsolation(tblResultTS, (List<String>) m.get("speciallist"), paramsTxt, paramsRow, m);
                        }

                        // Consolation
                        if (m.get("consollist") != null) {
                            TableLayout tblResultTC = getView().findViewById(R.id.tbl_result_tc);
                            setResultSpecialConsolation(tblResultTC, (List<String>) m.get("consollist"), paramsTxt, paramsRow, m);
                        }

                    } else if ("toto5d".equals(m.get("counter"))) {

                        // toto5d is the only counter that calls setResult5D, and it passes all
                        // three prize fields.
                        TableLayout tblResultT5D = getView().findViewById(R.id.tbl_result_t5d);
                        setResult5D(tblResultT5D, (String) m.get("first"), (String) m.get("second"), (String) m.get("third"), paramsTxt, paramsRow);

                    } else if ("toto6d".equals(m.get("counter"))) {

                        TableLayout tblResultT6D = getView().findViewById(R.id.tbl_result_t6d);
                        setResult6D(tblResultT6D, (String) m.get("first"), paramsTxt, paramsRow);

                    }
                }

            } else if (result.get("sg") != null) {

                // Unlike the groups above, sg, sarawak, sabah and sandakan handle no 6d or 5d
                // counters; only the item whose counter equals the group name is used.
                List<Map<String, Object>> mList = (List<Map<String, Object>>) result.get("sg");
                for (Map<String, Object> m : mList) {
                    if ("sg".equals(m.get("counter"))) {

                        // Date
                        TextView sDate = getView().findViewById(R.id.result_s_date);
                        sDate.setText((String) m.get("day"));

                        // 1st Prize
                        TextView first = getView().findViewById(R.id.result_s_first);
                        first.setText((String) m.get("first"));

                        // 2nd Prize
                        TextView second = getView().findViewById(R.id.result_s_second);
                        second.setText((String) m.get("second"));

                        // 3rd Prize
                        TextView third = getView().findViewById(R.id.result_s_third);
                        third.setText((String) m.get("third"));

                        // Special
                        if (m.get("speciallist") != null) {
                            TableLayout tblResultSS = getView().findViewById(R.id.tbl_result_ss);
                            setResultSpecialConsolation(tblResultSS, (List<String>) m.get("speciallist"), paramsTxt, paramsRow, m);
                        }

                        // Consolation
                        if (m.get("consollist") != null) {
                            TableLayout tblResultSC = getView().findViewById(R.id.tbl_result_sc);
                            setResultSpecialConsolation(tblResultSC, (List<String>) m.get("consollist"), paramsTxt, paramsRow, m);
                        }
                    }
                }

            } else if (result.get("sarawak") != null) {

                List<Map<String, Object>> mList = (List<Map<String, Object>>) result.get("sarawak");
                for (Map<String, Object> m : mList) {
                    if ("sarawak".equals(m.get("counter"))) {

                        // Date
                        TextView wDate = getView().findViewById(R.id.result_w_date);
                        wDate.setText((String) m.get("day"));

                        // 1st Prize
                        TextView first = getView().findViewById(R.id.result_w_first);
                        first.setText((String) m.get("first"));

                        // 2nd Prize
                        TextView second = getView().findViewById(R.id.result_w_second);
                        second.setText((String) m.get("second"));

                        // 3rd Prize
                        TextView third = getView().findViewById(R.id.result_w_third);
                        third.setText((String) m.get("third"));

                        // Special
                        if (m.get("speciallist") != null) {
                            TableLayout tblResultWS = getView().findViewById(R.id.tbl_result_ws);
                            setResultSpecialConsolation(tblResultWS, (List<String>) m.get("speciallist"), paramsTxt, paramsRow, m);
                        }

                        // Consolation
                        if (m.get("consollist") != null) {
                            TableLayout tblResultWC = getView().findViewById(R.id.tbl_result_wc);
                            setResultSpecialConsolation(tblResultWC, (List<String>) m.get("consollist"), paramsTxt, paramsRow, m);
                        }
                    }
                }

            } else if (result.get("sabah") != null) {

                List<Map<String, Object>> mList = (List<Map<String, Object>>) result.get("sabah");
                for (Map<String, Object> m : mList) {
                    if ("sabah".equals(m.get("counter"))) {

                        // Date
                        TextView bDate = getView().findViewById(R.id.result_b_date);
                        bDate.setText((String) m.get("day"));

                        // 1st Prize
                        TextView first = getView().findViewById(R.id.result_b_first);
                        first.setText((String) m.get("first"));

                        // 2nd Prize
                        TextView second = getView().findViewById(R.id.result_b_second);
                        second.setText((String) m.get("second"));

                        // 3rd Prize
                        TextView third = getView().findViewById(R.id.result_b_third);
                        third.setText((String) m.get("third"));

                        // Special
                        if (m.get("speciallist") != null) {
                            TableLayout tblResultBS = getView().findViewById(R.id.tbl_result_bs);
                            setResultSpecialConsolation(tblResultBS, (List<String>) m.get("speciallist"), paramsTxt, paramsRow, m);
                        }

                        // Consolation
                        if (m.get("consollist") != null) {
                            TableLayout tblResultBC = getView().findViewById(R.id.tbl_result_bc);
                            setResultSpecialConsolation(tblResultBC, (List<String>) m.get("consollist"), paramsTxt, paramsRow, m);
                        }
                    }
                }

            } else if (result.get("sandakan") != null) {

                List<Map<String, Object>> mList = (List<Map<String, Object>>) result.get("sandakan");
                for (Map<String, Object> m : mList) {
                    if ("sandakan".equals(m.get("counter"))) {

                        // Date
                        TextView dDate = getView().findViewById(R.id.result_d_date);
                        dDate.setText((String) m.get("day"));

                        // 1st Prize
                        TextView first = getView().findViewById(R.id.result_d_first);
                        first.setText((String) m.get("first"));

                        // 2nd Prize
                        TextView second = getView().findViewById(R.id.result_d_second);
                        second.setText((String) m.get("second"));

                        // 3rd Prize
                        TextView third = getView().findViewById(R.id.result_d_third);
                        third.setText((String) m.get("third"));

                        // Special
                        if (m.get("speciallist") != null) {
                            TableLayout tblResultDS = getView().findViewById(R.id.tbl_result_ds);
                            setResultSpecialConsolation(tblResultDS, (List<String>) m.get("speciallist"), paramsTxt, paramsRow, m);
                        }

                        // Consolation
                        if (m.get("consollist") != null) {
                            TableLayout tblResultDC = getView().findViewById(R.id.tbl_result_dc);
                            setResultSpecialConsolation(tblResultDC, (List<String>) m.get("consollist"), paramsTxt, paramsRow, m);
                        }
                    }
                }
            }
        }
    }

    /**
     * Lays out a list of numbers as table rows of five cells. Only non-null, non-empty numbers are
     * placed and counted by i, so skipped entries leave no gaps. Rows break before the 6th and
     * 11th placed number. The third row opens with a blank cell and gets another after the 13th,
     * so 13 numbers give rows of 5, 5 and blank+3+blank. Numbers past the 13th continue in the
     * third row after the trailing blank. The row in progress is added at the end, so an empty
     * list still adds one empty row.
     */
    private void setResultSpecialConsolation(TableLayout tl, List<String> list, TableRow.LayoutParams paramsTxt, TableRow.LayoutParams paramsRow, Map<String, Object> m) {

        TextView textNumber;

        // Must be a JSON true or false: unboxing a missing value in the test below throws
        // NullPointerException.
        Boolean isAToM = (Boolean) m.get("isAToM");

        TableRow row = new TableRow(getActivity());
        row.setLayoutParams(paramsRow);

        int i = 0;
        for (String number : list) {

            textNumber = new TextView(getActivity());
            textNumber.setLayoutParams(paramsTxt);
            textNumber.setPadding(5, 5, 5, 5);
            textNumber.setGravity(Gravity.CENTER);

            // With isAToM set, an entry starting with "-" is turned into a prize letter and
            // digits, struck through. An entry with "-" elsewhere is rearranged, so "1234-X" reads
            // "X - 1234", taken from characters 5 and 0 to 3, and such entries need at least six
            // characters. All other entries are shown unchanged.
            if (isAToM && number != null) {
                if (number.startsWith("-")) {            // already win

                    // The second character is compared with firstAlp and then secondAlp; any other
                    // letter falls to thirdAlp unchecked. Example: number "-X" with firstAlp "X"
                    // and first "98765" shows "X - 9876". Each prize field used needs at least
                    // four characters.
                    if (number.substring(1, 2).equals(m.get("firstAlp"))) {
                        textNumber.setText((String) m.get("firstAlp") + " - " + ((String) m.get("first")).substring(0, 4));
                        textNumber.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    } else if (number.substring(1, 2).equals(m.get("secondAlp"))) {
                        textNumber.setText((String) m.get("secondAlp") + " - " + ((String) m.get("second")).substring(0, 4));
                        textNumber.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    } else {
                        textNumber.setText((String) m.get("thirdAlp") + " - " + ((String) m.get("third")).substring(0, 4));
                        textNumber.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    }

                } else if (number.contains("-")) {
                    textNumber.setText(number.substring(5, 6) + " - " + number.substring(0, 4));
                } else {
                    textNumber.setText(number);
                }
            } else {
                textNumber.setText(number);
            }

            // Null and empty entries were given a TextView above, but they are dropped here
            // without advancing i.
            if (number != null && number.length() != 0) {

                // i counts the cells already placed, so at 5 and 10 the full row is committed and
                // a fresh one started; the fresh row gets no layout params, unlike the first.
                if (i == 5 || i == 10) {
                    tl.addView(row);
                    row = new TableRow(getActivity());
                }

                TextView emptyTextView;

                // A leading blank that shifts the third row's numbers one cell to the right.
                if (i == 10) {
                    emptyTextView = new TextView(getActivity());
                    emptyTextView.setLayoutParams(paramsTxt);
                    emptyTextView.setPadding(5, 5, 5, 5);
                    emptyTextView.setGravity(Gravity.CENTER);
                    row.addView(emptyTextView);
                }

                row.addView(textNumber);
                i++;

                // Checked after the increment, so this blank follows the 13th number and closes
                // the third row at five cells.
                if (i == 13) {
                    emptyTextView = new TextView(getActivity());
                    emptyTextView.setLayoutParams(paramsTxt);
                    emptyTextView.setPadding(5, 5, 5, 5);
                    emptyTextView.setGravity(Gravity.CENTER);
                    row.addView(emptyTextView);
                }
            }
        }
        // Commits the last row, which is empty if no number was placed.
        tl.addView(row);
    }

    /**
     * Builds five rows from one number. The first row shows it whole under 1st, and rows 2nd to
     * 5th each show two partial forms, one hiding the last i characters and one hiding the first
     * i, for i from 1 to 4. For "123456" the 2nd row reads "12345_" and "_23456" and the 5th reads
     * "12____" and "____56". The number must be non-null and at least four characters long, or the
     * substring calls throw.
     */
    private void setResult6D(TableLayout tl, String number, TableRow.LayoutParams paramsTxt, TableRow.LayoutParams paramsRow) {

        int i = 1;
        TextView snumber;
        TableRow row;

        // Fixed 200 pixel width for the label column so labels line up across rows; every label
        // cell shares this object.
        TableRow.LayoutParams paramsTxtPrize = new TableRow.LayoutParams(200, TableRow.LayoutParams.WRAP_CONTENT);

        // 1st Prize
        row = new TableRow(getActivity());
        row.setLayoutParams(paramsRow);
        snumber = new TextView(getActivity());
        snumber.setLayoutParams(paramsTxtPrize);
        snumber.setPadding(5, 5, 5, 5);
        snumber.setGravity(Gravity.CENTER);
        snumber.setBackgroundColor(0xffeeeeee);
        snumber.setTypeface(snumber.getTypeface(), Typeface.BOLD);
        snumber.setText("1st");
        row.addView(snumber);
        snumber = new TextView(getActivity());
        snumber.setLayoutParams(new TableRow.LayoutParams(30, TableRow.LayoutParams.WRAP_CONTENT, 2f));
        snumber.setPadding(5, 5, 5, 5);
        snumber.setGravity(Gravity.CENTER);
        snumber.setText(number);
        row.addView(snumber);
        tl.addView(row);

        // Four underscores, one per hidden character; substring(0, i) takes as many as the current
        // row hides.
        String underLine = "____";
        for (i = 1; i <= 4; i++) {

            row = new TableRow(getActivity());
            row.setLayoutParams(paramsRow);

            snumber = new TextView(getActivity());
            snumber.setLayoutParams(paramsTxtPrize);
            snumber.setPadding(5, 5, 5, 5);
            snumber.setGravity(Gravity.CENTER);
            snumber.setBackgroundColor(0xffeeeeee);
            snumber.setTypeface(snumber.getTypeface(), Typeface.BOLD);

            switch (i) {
                case 1:
                    snumber.setText("2nd");
                    break;
                case 2:
                    snumber.setText("3rd");
                    break;
                case 3:
                    snumber.setText("4th");
                    break;
                case 4:
                    snumber.setText("5th");
                    break;
            }

            row.addView(snumber);

            snumber = new TextView(getActivity());
            snumber.setLayoutParams(paramsTxt);
            snumber.setPadding(5, 5, 5, 5);
            snumber.setGravity(Gravity.CENTER);
            // Keeps the first length - i characters and pads with i underscores, so the shown
            // string is as long as number.
            snumber.setText(number.substring(0, number.length() - i) + underLine.substring(0, i));
            row.addView(snumber);

            snumber = new TextView(getActivity());
            snumber.setLayoutParams(paramsTxt);
            snumber.setPadding(5, 5, 5, 5);
            snumber.setGravity(Gravity.CENTER);
            // Hides the first i characters: for i = 2 and "123456" this gives "__3456".
            snumber.setText(underLine.substring(0, i) + number.substring(i));
            row.addView(snumber);

            tl.addView(row);
        }
    }

    /**
     * Lays out three rows pairing the 1st, 2nd and 3rd numbers with 4th, 5th and 6th forms. All
     * three forms come from no1st with its first one, two or three characters hidden: for no1st
     * "12345" the right column reads "_2345", "__345" and "___45". no2nd and no3rd are only shown
     * as given, while no1st must be non-null and at least three characters long.
     */
    private void setResult5D(TableLayout tl, String no1st, String no2nd, String no3rd, TableRow.LayoutParams paramsTxt, TableRow.LayoutParams paramsRow) {

        TextView snumber;
        TableRow row;

        TableRow.LayoutParams paramsTxtPrize = new TableRow.LayoutParams(200, TableRow.LayoutParams.WRAP_CONTENT);

        // 1st Prize

        row = new TableRow(getActivity());
        row.setLayoutParams(paramsRow);

        snumber = new TextView(getActivity());
        snumber.setLayoutParams(paramsTxtPrize);
        snumber.setPadding(5, 5, 5, 5);
        snumber.setGravity(Gravity.CENTER);
        snumber.setBackgroundColor(0xffeeeeee);
        snumber.setTypeface(snumber.getTypeface(), Typeface.BOLD);
        snumber.setText("1st");
        row.addView(snumber);

        snumber = new TextView(getActivity());
        snumber.setLayoutParams(paramsTxt);
        snumber.setPadding(5, 5, 5, 5);
        snumber.setGravity(Gravity.CENTER);
        snumber.setText(no1st);
        row.addView(snumber);

        snumber = new TextView(getActivity());
        snumber.setLayoutParams(paramsTxtPrize);
        snumber.setPadding(5, 5, 5, 5);
        snumber.setGravity(Gravity.CENTER);
        snumber.setBackgroundColor(0xffeeeeee);
        snumber.setTypeface(snumber.getTypeface(), Typeface.BOLD);
        snumber.setText("4th");
        row.addView(snumber);

        snumber = new TextView(getActivity());
        snumber.setLayoutParams(paramsTxt);
        snumber.setPadding(5, 5, 5, 5);
        snumber.setGravity(Gravity.CENTER);
        snumber.setText("_" + no1st.substring(1));
        row.addView(snumber);

        tl.addView(row);

        // 2nd Prize

        row = new TableRow(getActivity());
        row.setLayoutParams(paramsRow);

        snumber = new TextView(getActivity());
        snumber.setLayoutParams(paramsTxtPrize);
        snumber.setPadding(5, 5, 5, 5);
        snumber.setGravity(Gravity.CENTER);
        snumber.setBackgroundColor(0xffeeeeee);
        snumber.setTypeface(snumber.getTypeface(), Typeface.BOLD);
        snumber.setText("2nd");
        row.addView(snumber);

        snumber = new TextView(getActivity());
        snumber.setLayoutParams(paramsTxt);
        snumber.setPadding(5, 5, 5, 5);
        snumber.setGravity(Gravity.CENTER);
        snumber.setText(no2nd);
        row.addView(snumber);

        snumber = new TextView(getActivity());
        snumber.setLayoutParams(paramsTxtPrize);
        snumber.setPadding(5, 5, 5, 5);
        snumber.setGravity(Gravity.CENTER);
        snumber.setBackgroundColor(0xffeeeeee);
        snumber.setTypeface(snumber.getTypeface(), Typeface.BOLD);
        snumber.setText("5th");
        row.addView(snumber);

        snumber = new TextView(mainActivity);
        snumber.setLayoutParams(paramsTxt);
        snumber.setPadding(5, 5, 5, 5);
        snumber.setGravity(Gravity.CENTER);
        snumber.setText("__" + no1st.substring(2));
        row.addView(snumber);

        tl.addView(row);

        // 3rd Prize

        row = new TableRow(getActivity());
        row.setLayoutParams(paramsRow);

        snumber = new TextView(getActivity());
        snumber.setLayoutParams(paramsTxtPrize);
        snumber.setPadding(5, 5, 5, 5);
        snumber.setGravity(Gravity.CENTER);
        snumber.setBackgroundColor(0xffeeeeee);
        snumber.setTypeface(snumber.getTypeface(), Typeface.BOLD);
        snumber.setText("3rd");
        row.addView(snumber);

        snumber = new TextView(getActivity());
        snumber.setLayoutParams(paramsTxt);
        snumber.setPadding(5, 5, 5, 5);
        snumber.setGravity(Gravity.CENTER);
        snumber.setText(no3rd);
        row.addView(snumber);

        snumber = new TextView(getActivity());
        snumber.setLayoutParams(paramsTxtPrize);
        snumber.setPadding(5, 5, 5, 5);
        snumber.setGravity(Gravity.CENTER);
        snumber.setBackgroundColor(0xffeeeeee);
        snumber.setTypeface(snumber.getTypeface(), Typeface.BOLD);
        snumber.setText("6th");
        row.addView(snumber);

        snumber = new TextView(getActivity());
        snumber.setLayoutParams(paramsTxt);
        snumber.setPadding(5, 5, 5, 5);
        snumber.setGravity(Gravity.CENTER);
        snumber.setText("___" + no1st.substring(3));
        row.addView(snumber);

        tl.addView(row);
    }

    /**
     * Declared as an inner class, so it reaches the fragment's getActivity, getResources,
     * resultTask and insertResult. onPreExecute and onPostExecute run on the main thread,
     * doInBackground on a worker thread.
     */
    class ResultTask extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {

            // The dialog stays up until onPostExecute or onDestroyView dismisses it.
            DialogHandler.showProgressDialog(getActivity(),
                    getResources().getString(R.string.msg_loading));
        }

        @Override
        protected String doInBackground(String... params) {

            try {
                // The returned body is interpreted only in onPostExecute, by the markers it
                // contains.
                return HttpRequester.sendGetResult(getActivity());

            } catch (Exception e) {
                e.printStackTrace();
                // A failure is returned as its message text. onPostExecute shows that text as is
                // unless it contains "Success" or "Error"; a null message leads to the
                // service-unavailable text.
                return e.getMessage();
            }
        }

        @Override
        protected void onPostExecute(String result) {
            // Cleared first so onDestroyView no longer treats the task as running; a cancelled
            // task never reaches this method, because AsyncTask calls onCancelled instead.
            resultTask = null;
            DialogHandler.dismissProgressDialog();

            if (result != null) {

                // Matched by substring: any body containing "Success" is parsed as JSON, so this
                // test takes precedence over the "Error" test below.
                if (result.contains("Success")) {
                    try {
                        // Parsing into a raw Map yields nested maps and lists that insertResult
                        // reads with unchecked casts; a parse or cast failure lands in the catch
                        // below.
                        Map<String, Object> resultMap = new Gson().fromJson(result, Map.class);
                        insertResult(resultMap);

                    } catch (Exception e) {
                        e.printStackTrace();
                        DialogHandler.showDialogBox(getActivity(), e.toString());
                    }

                } else if (result.contains("Error")) {
                    // A body containing "Error" but not "Success" is reported with the wrong login
                    // or password message, not with its own text.
                    DialogHandler.showDialogBox(getActivity(),
                            getResources().getString(R.string.err_msg_wrong_login_password));

                } else {
                    // Neither marker is present, as with an exception message from doInBackground,
                    // so the text itself is shown.
                    DialogHandler.showDialogBox(getActivity(), result);
                }

            } else {
                // A null result comes from the request returning null, or from an exception that
                // carried no message.
                DialogHandler.showDialogBox(getActivity(),
                        getResources().getString(R.string.err_msg_service_unavailable));
            }
        }
    }
}
