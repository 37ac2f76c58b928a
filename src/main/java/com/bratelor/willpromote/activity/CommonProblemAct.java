/*
 * Lists common questions that can be searched by text and filtered by type, with pull-to-refresh
 * and paged loading, and opens a detail screen for a tapped question. initAfter sets up both
 * adapters and listeners, then starts two independent requests: one fills the type spinner, the
 * other loads page 1 of the list. The fields currentPage and currentType, together with the search
 * text, form every list request. Each load passes LOAD_REF or LOAD_MORE, and the callback uses it
 * to decide whether to replace or append rows and which pull indicator to stop.
 */
package com.bratelor.willpromote.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.zhy.http.okhttp.callback.StringCallback;
import com.bratelor.willpromote.R;
import com.bratelor.willpromote.base.BaseActivity;
import com.bratelor.willpromote.modle.CommonQuestion;
import com.bratelor.willpromote.modle.CommonType;
import com.bratelor.willpromote.modle.JqGridData;
import com.bratelor.willpromote.network.NetworkController;
import com.bratelor.willpromote.view.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class CommonProblemAct extends BaseActivity {
    @Bind(R.id.common_problem_spinner)
    Spinner mySpinner;
    /**
     * 全部--按类型显示
     */
    MySpinnerAdapter mySpinnerAdapter;

    @Bind(R.id.common_problem_editText)
    EditText mySearch;

    /**
     * Looked up with findViewById in initAfter rather than bound by annotation, so it is null
     * until initAfter runs.
     */
    XListView myListView;
    MyListAdapter myListAdapter;
    /**
     * Base context used by both adapters to inflate their rows, so it must be set before either
     * adapter draws a row.
     */
    Context _context;
    /**
     * Passed to loadProblemLists; the callback compares against it to replace the list and stop
     * the refresh indicator, while any other value appends rows and stops load-more.
     */
    final int LOAD_REF = 1;//刷新
    final int LOAD_MORE = 2;//加载更多

    @Override
    protected int getLayoutResource() {
        return R.layout.common_problem;
    }

    @Override
    protected void initAfter() {
        _context = getBaseContext();
        mySpinnerAdapter = new MySpinnerAdapter();
        mySpinner.setAdapter(mySpinnerAdapter);
        mySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                CommonType type = (CommonType) parent.getItemAtPosition(position);
                // Selection only records the type id; the list is not reloaded here, and the new
                // type takes effect on the next refresh, search or load-more. Choosing the first
                // entry sets -1.
                currentType = type.getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        myListView = (XListView) findViewById(R.id.commonProblem_xlistView);
        myListAdapter = new MyListAdapter();
        // Both pull directions start enabled; after each successful load, load-more is switched on
        // or off by the size of the returned page.
        myListView.setPullLoadEnable(true);
        myListView.setPullRefreshEnable(true);
        myListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                loadProblemLists(LOAD_REF);
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request. For example, at page 2 a load-more asks
                // for page 3, and if it fails onError steps back to 2.
                currentPage++;
                loadProblemLists(LOAD_MORE);
            }
        });
        myListView.setAdapter(myListAdapter);
        myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(CommonProblemAct.this, CommonProblemDetailAct.class);
                // Subtracts one from the list position, so a tap at position 1 opens adapter item
                // 0. The question travels under the key "data", which CommonProblemDetailAct reads
                // back as a serializable extra.
                intent.putExtra("data", myListAdapter.getItem(position - 1));
                startActivity(intent);
            }
        });
        // Initial state matches the spinner's first entry (id -1) and the first page.
        currentPage = 1;
        currentType = -1;
        loadProblemTypes();
        loadProblemLists(LOAD_REF);
    }

    @OnClick(R.id.iv_back)
    void onBackClick(View v) {
        onBackPressed();
    }

    /**
     * 搜索
     *
     * @param view
     */
    public void doSearch(View view) {
        currentPage = 1;
        loadProblemLists(LOAD_REF);
    }

    /**
     * Type id sent as answer_type; -1 is the value of the spinner's fixed first entry.
     */
    private int currentType = -1;
    /**
     * 1-based page number sent as is_recommend; it is reset to 1 on refresh and search and
     * increased on load-more.
     */
    private int currentPage = 1;

    /**
     * Builds the form parameters from the current state: is_recommend carries the page number,
     * answer_type the type id and question the search text (an empty box sends an empty string).
     * It then posts them to the query endpoint, and the callback updates the adapter according to
     * loadMode.
     */
    private void loadProblemLists(int loadMode) {
        Map<String, String> params = new HashMap<String, String>();
        String question = mySearch.getText().toString();
        params.put("is_recommend", currentPage + "");
        params.put("answer_type", currentType + "");
        params.put("question", question);
        Log.i("message", currentPage + " " + question);
        NetworkController.postObject("ecpa/commonQuestion/app/query.json", params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                Log.i("message", e + "");
                // A failed load stops the pull indicator; a failed load-more keeps the page it
                // could not load as the next one to ask for.
                myListView.stopRefresh();
                myListView.stopLoadMore();
                if (loadMode == LOAD_MORE) currentPage--;
            }

            @Override
            public void onResponse(String response) {
                // Only a non-null response updates the list and stops the pull indicator.
                if (response != null) {
                    Log.i("message", response);
                    JqGridData data = JSON.parseObject(response, JqGridData.class);
                    // The rows value is turned back into text and parsed as an array of
                    // CommonQuestion.
                    List<CommonQuestion> questions = JSONArray.parseArray(data.getRows() + "", CommonQuestion.class);
                    if (loadMode == LOAD_REF) {//刷新
                        myListAdapter.ref(questions);
                        myListView.stopRefresh();
                    } else {
                        myListAdapter.append(questions);
                        myListView.stopLoadMore();
                    }
                    // A page with fewer than 20 rows is treated as the last one (13 rows turns off
                    // pull-to-load); a full page, also after a new search, turns it on again.
                    myListView.setPullLoadEnable(questions.size() >= 20);
                }
            }
        });


    }

    /**
     * 获取所有问题类型
     */
    void loadProblemTypes() {
        // Posts to the type endpoint without parameters and expects a JSON array of CommonType as
        // the response body.
        NetworkController.postMap("ecpa/commontype/app/problemTypes.json", new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                Log.i("message", e + "");
            }

            @Override
            public void onResponse(String response) {
                if (response != null) {
                    // syn appends, so each successful call adds the returned types after the
                    // entries already in the spinner.
                    setProblemTypes(JSONArray.parseArray(response, CommonType.class));
                }
            }
        });
    }

    private void setProblemTypes(List<CommonType> commonTypeList) {
        mySpinnerAdapter.syn(commonTypeList);
    }

    /**
     * Spinner adapter whose first entry is always the synthetic "全部类型" type with id -1; server
     * types follow it in the order received.
     */
    class MySpinnerAdapter extends BaseAdapter {
        private List<CommonType> types;

        public MySpinnerAdapter() {
            types = new ArrayList<CommonType>();
            CommonType allType = new CommonType();
            allType.setId(-1);
            allType.setName("全部类型");
            types.add(allType);
        }

        /**
         * Adds the result without removing existing entries or checking for duplicates, then
         * redraws the spinner.
         */
        public void syn(List result) {
            types.addAll(result);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return types.size();
        }

        @Override
        public Object getItem(int position) {
            return types.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                // Inflates with a null parent; the holder binds the row's two text views once, and
                // the tag lets recycled rows reuse them.
                convertView = View.inflate(_context, R.layout.problem_spinner_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            CommonType ct = (CommonType) getItem(position);
            holder.tvTitle.setText(ct.getName());
            // The value view shows the numeric id as text, for example "-1" for the all-types
            // entry.
            holder.tvContent.setText(String.valueOf(ct.getId()));
            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.problem_spinner_item_title)
            TextView tvTitle;
            @Bind(R.id.problem_spinner_item_value)
            TextView tvContent;

            ViewHolder(View v) {
                ButterKnife.bind(this, v);
            }
        }
    }

    /**
     * List adapter holding the loaded questions in load order; ref replaces them and append adds a
     * further page after them.
     */
    class MyListAdapter extends BaseAdapter {
        private List<CommonQuestion> myItems;

        public MyListAdapter() {
            myItems = new ArrayList<CommonQuestion>();
        }

        public void append(List<CommonQuestion> questions) {
            myItems.addAll(questions);
            notifyDataSetChanged();
        }

        public void clear() {
            myItems.clear();
            notifyDataSetChanged();
        }

        /**
         * Clears and refills before a single notify, so the list redraws once with only the new
         * page.
         */
        public void ref(List<CommonQuestion> questions) {
            myItems.clear();
            myItems.addAll(questions);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return myItems.size();
        }

        @Override
        public CommonQuestion getItem(int position) {
            return myItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Read before the view is recycled; a position outside myItems throws here.
            CommonQuestion item = myItems.get(position);
            ViewHolder holder;
            if (convertView == null) {
                convertView = View.inflate(_context, R.layout.problem_list_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (item != null) {
                holder.tvTitle.setText(item.getQuestion());
                holder.tvContent.setText(item.getAnswer());
            }
            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.problem_list_item_title)
            TextView tvTitle;
            @Bind(R.id.problem_list_item_content)
            TextView tvContent;

            ViewHolder(View v) {
                ButterKnife.bind(this, v);
            }
        }
    }
}
