/*
 * Lets the user fill in the blanks of one asset description. The caller passes a category number,
 * the current sentence and a JSON array of earlier answers, and the screen lists the prompts for
 * that category. Tapping a prompt opens an input dialog; each answer is stored by index, and the
 * whole sentence is rebuilt from fixed text fragments, with "(prompt)" placeholders for blanks.
 * The confirm button posts the sentence, the answers as JSON and the two caller positions on the
 * default EventBus, then closes; back closes without posting. The prompt, answer and fragment
 * lists share indexes, so initItmes must run before answers are loaded or the sentence is rebuilt.
 */
package com.example.guominyizhuapp.activity.will.selfbook;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.guominyizhuapp.R;
import com.example.guominyizhuapp.activity.will.selfbook.adapter.CclxItemAdapter;
import com.example.guominyizhuapp.base.BaseActivity;
import com.example.guominyizhuapp.dialog.InputDialog;
import com.example.guominyizhuapp.event.DoCclxEvent;
import com.example.guominyizhuapp.utlis.SetBarHeightScreenUtils;
import com.example.guominyizhuapp.utlis.StringUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EditCclxAct extends BaseActivity {
    @BindView(R.id.img_no)
    ImageView imgNo;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.img_xia)
    ImageView imgXia;
    @BindView(R.id.img_set)
    ImageView imgSet;
    @BindView(R.id.Re_tittle)
    RelativeLayout ReTittle;
    /**
     * groupPosition and childPosition are only carried through to the posted DoCclxEvent; type
     * picks the resource arrays (0 to 9) in initItmes and the layout rule in getString.
     */
    private int groupPosition, childPosition, type;
    /**
     * content is the sentence shown at start; arrayContent is a JSON array of strings, one answer
     * per prompt, or empty when nothing has been entered yet.
     */
    private String content, arrayContent;
    /**
     * Prompt labels for the chosen category, also used as the text inside the "(label)"
     * placeholders of the sentence.
     */
    List<String> items = new ArrayList<>();
    /**
     * Answers, index-aligned with items, where an empty string means not answered; this list is
     * serialized whole as JSON when the edit is confirmed.
     */
    List<String> itemsArray = new ArrayList<>();
    CclxItemAdapter adapter;
    @BindView(R.id.rvItems)
    RecyclerView rvItems;
    @BindView(R.id.btn)
    Button btn;

    @BindView(R.id.tvContent)
    TextView tvContent;
    /**
     * Fixed text fragments of the sentence; stays null for a type outside 0 to 9, in which case no
     * prompts are listed.
     */
    List<String> itemsContent;

    @Override
    public int getLayoutId() {
        return R.layout.act_ccxl_edit;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        //标题栏
        SetBarHeightScreenUtils.set(this, ReTittle);
        ReTittle.setBackgroundColor(Color.WHITE);
        tvTittle.setText("修改财产");
        tvTittle.setTextColor(Color.BLACK);
        // The size is in sp, the default unit of TextView.setTextSize(float).
        tvTittle.setTextSize(18);
    }

    @Override
    protected void initData() {
        // Missing int extras default to 0, which selects the first category.
        groupPosition = getIntent().getIntExtra("groupPosition", 0);
        childPosition = getIntent().getIntExtra("childPosition", 0);
        type = getIntent().getIntExtra("type", 0);
        content = getIntent().getStringExtra("content");
        arrayContent = getIntent().getStringExtra("arrayContent");
        // The passed sentence is shown unchanged until the first answer is entered; it is not
        // rebuilt from arrayContent here.
        tvContent.setText(content);
        rvItems.setLayoutManager(new LinearLayoutManager(mContext));
        // Must run after type is read, because it fills both the prompts and itemsContent for that
        // type.
        items.addAll(initItmes());
        // Saved answers are read element by element as strings, so index i of the array is taken
        // as the answer to prompt i.
        if (StringUtil.isNoEmpty(arrayContent)) {
            Gson gson = new Gson();
            JsonArray jsonArray = new JsonParser().parse(arrayContent).getAsJsonArray();

            for (JsonElement item : jsonArray) {
                String bean = gson.fromJson(item, String.class);
                itemsArray.add(bean);
            }
        } else {
            // With no saved answers, one empty string per prompt keeps itemsArray the same size as
            // items, which getString relies on when it indexes both lists.
            for (int i = 0; i < items.size(); i++) {
                itemsArray.add("");
            }
        }


        adapter = new CclxItemAdapter(items);
        // The dialog is titled with the tapped prompt; its result is written into itemsArray by
        // getString, which also returns the rebuilt sentence for display.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            new InputDialog(mContext, items.get(position), value -> {
                tvContent.setText(getString(position, value));
            }).show();
        });
        rvItems.setAdapter(adapter);

        // The sentence is taken from the TextView as displayed, and itemsArray is sent whole in
        // the same JSON form that initData reads from arrayContent.
        btn.setOnClickListener(v -> {
            DoCclxEvent event = new DoCclxEvent(tvContent.getText().toString(), new Gson().toJson(itemsArray), groupPosition, childPosition);
            EventBus.getDefault().post(event);
            finish();
        });

    }

    /**
     * Loads two parallel string arrays per category: the plain one becomes itemsContent (sentence
     * fragments), and the _item one is returned as the prompt list. Both are copied into
     * ArrayLists, so they are not the fixed-size lists from Arrays.asList. Any other type leaves
     * itemsContent unset and returns an empty list.
     */
    private List<String> initItmes() {
        switch (type) {
            case 0:
                itemsContent = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.bdc)));
                return new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.bdc_item)));
            case 1:
                itemsContent = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.ck)));
                return new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.ck_item)));
            case 2:
                itemsContent = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.cl)));
                return new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.cl_item)));
            case 3:
                itemsContent = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.zq)));
                return new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.zq_item)));
            case 4:
                itemsContent = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.gp)));
                return new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.gp_item)));
            case 5:
                itemsContent = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.gq)));
                return new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.gq_item)));
            case 6:
                itemsContent = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.gzwp)));
                return new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.gzwp_item)));
            case 7:
                itemsContent = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.lccp)));
                return new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.lccp_item)));
            case 8:
                itemsContent = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.zscq)));
                return new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.zscq_item)));
            case 9:
                itemsContent = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.qtcc)));
                return new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.qtcc_item)));
            default:
                return new ArrayList<>();
        }
    }

    /**
     * Records the new answer at position, then builds the sentence by walking the fragments: each
     * fragment is followed by its answer, or by "(prompt)" when that answer is empty. In every
     * category except 2, one fragment at index k is followed by two answers (k and k+1). Every
     * later fragment i then takes answer i+1, and the last fragment, where i reaches
     * itemsArray.size() - 1, is appended alone. k is 4 for types 0, 4 and 8; 3 for types 1, 6 and
     * 7; 5 for type 3; 2 for type 5; and 1 for type 9.
     */
    private String getString(int position, String item) {
        itemsArray.set(position, item);
        StringBuffer sb = new StringBuffer();
        switch (type) {
            case 0:
            case 4:
            case 8:
                // Example for k = 4 with 8 prompts and 8 fragments: fragments 0 to 3 get answers 0
                // to 3, fragment 4 gets answers 4 and 5, and fragments 5 and 6 get answers 6 and
                // 7. Fragment 7 closes the sentence alone, since 7 is not below 8 - 1.
                for (int i = 0; i < itemsContent.size(); i++) {
                    if (i < 4) {
                        // Below k, the edited position uses the fresh value directly, so an answer
                        // cleared to empty prints nothing instead of the placeholder. At or past
                        // k, the placeholder rule applies to the edited slot as well.
                        if (i == position) {
                            sb.append(itemsContent.get(i) + item);
                        } else if (StringUtil.isNoEmpty(itemsArray.get(i))) {
                            sb.append(itemsContent.get(i) + itemsArray.get(i));
                        } else {
                            sb.append(itemsContent.get(i) + "(" + items.get(i) + ")");
                        }

                    } else if (i == 4) {
                        if (StringUtil.isNoEmpty(itemsArray.get(4))) {
                            sb.append(itemsContent.get(4) + itemsArray.get(4));
                        } else {
                            sb.append(itemsContent.get(4) + "(" + items.get(4) + ")");
                        }
                        if (StringUtil.isNoEmpty(itemsArray.get(5))) {
                            sb.append(itemsArray.get(5));
                        } else {
                            sb.append("(" + items.get(5) + ")");
                        }
                    } else if (i > 4) {
                        // Indexes shift by one here because answer 5 was already used above.
                        if (i < itemsArray.size() - 1) {
                            if (StringUtil.isNoEmpty(itemsArray.get(i + 1))) {
                                sb.append(itemsContent.get(i) + itemsArray.get(i + 1));
                            } else {
                                sb.append(itemsContent.get(i) + "(" + items.get(i + 1) + ")");
                            }
                        } else {
                            sb.append(itemsContent.get(i));
                        }

                    }
                }
                return sb.toString();
            case 1:
            case 6:
            case 7:
                // Same layout as the block above, with the two-answer fragment at index 3, so
                // fragments after it take answers 5 onward.
                for (int i = 0; i < itemsContent.size(); i++) {
                    if (i < 3) {
                        if (i == position) {
                            sb.append(itemsContent.get(i) + item);
                        } else if (StringUtil.isNoEmpty(itemsArray.get(i))) {
                            sb.append(itemsContent.get(i) + itemsArray.get(i));
                        } else {
                            sb.append(itemsContent.get(i) + "(" + items.get(i) + ")");
                        }

                    } else if (i == 3) {
                        if (StringUtil.isNoEmpty(itemsArray.get(3))) {
                            sb.append(itemsContent.get(3) + itemsArray.get(3));
                        } else {
                            sb.append(itemsContent.get(3) + "(" + items.get(3) + ")");
                        }
                        if (StringUtil.isNoEmpty(itemsArray.get(4))) {
                            sb.append(itemsArray.get(4));
                        } else {
                            sb.append("(" + items.get(4) + ")");
                        }
                    } else if (i > 3) {
                        if (i < itemsArray.size() - 1) {
                            if (StringUtil.isNoEmpty(itemsArray.get(i + 1))) {
                                sb.append(itemsContent.get(i) + itemsArray.get(i + 1));
                            } else {
                                sb.append(itemsContent.get(i) + "(" + items.get(i + 1) + ")");
                            }
                        } else {
                            sb.append(itemsContent.get(i));
                        }

                    }
                }
                return sb.toString();
            case 2:
                // Type 2 has no two-answer fragment: fragment i takes answer i, and any fragments
                // beyond the answers are appended alone.
                for (int i = 0; i < itemsContent.size(); i++) {
                    if (i < itemsArray.size()) {
                        if (StringUtil.isNoEmpty(itemsArray.get(i))) {
                            sb.append(itemsContent.get(i) + itemsArray.get(i));
                        } else {
                            sb.append(itemsContent.get(i) + "(" + items.get(i) + ")");
                        }
                    } else {
                        sb.append(itemsContent.get(i));
                    }
                }
                return sb.toString();
            case 3:
                // The two-answer fragment is at index 5, so fragments after it take answers 7
                // onward.
                for (int i = 0; i < itemsContent.size(); i++) {
                    if (i < 5) {
                        if (i == position) {
                            sb.append(itemsContent.get(i) + item);
                        } else if (StringUtil.isNoEmpty(itemsArray.get(i))) {
                            sb.append(itemsContent.get(i) + itemsArray.get(i));
                        } else {
                            sb.append(itemsContent.get(i) + "(" + items.get(i) + ")");
                        }

                    } else if (i == 5) {
                        if (StringUtil.isNoEmpty(itemsArray.get(5))) {
                            sb.append(itemsContent.get(5) + itemsArray.get(5));
                        } else {
                            sb.append(itemsContent.get(5) + "(" + items.get(5) + ")");
                        }
                        if (StringUtil.isNoEmpty(itemsArray.get(6))) {
                            sb.append(itemsArray.get(6));
                        } else {
                            sb.append("(" + items.get(6) + ")");
                        }
                    } else if (i > 5) {
                        if (i < itemsArray.size() - 1) {
                            if (StringUtil.isNoEmpty(itemsArray.get(i + 1))) {
                                sb.append(itemsContent.get(i) + itemsArray.get(i + 1));
                            } else {
                                sb.append(itemsContent.get(i) + "(" + items.get(i + 1) + ")");
                            }
                        } else {
                            sb.append(itemsContent.get(i));
                        }

                    }
                }
                return sb.toString();
            case 5:
                // The two-answer fragment is at index 2, so fragments after it take answers 4
                // onward.
                for (int i = 0; i < itemsContent.size(); i++) {
                    if (i < 2) {
                        if (i == position) {
                            sb.append(itemsContent.get(i) + item);
                        } else if (StringUtil.isNoEmpty(itemsArray.get(i))) {
                            sb.append(itemsContent.get(i) + itemsArray.get(i));
                        } else {
                            sb.append(itemsContent.get(i) + "(" + items.get(i) + ")");
                        }

                    } else if (i == 2) {
                        if (StringUtil.isNoEmpty(itemsArray.get(2))) {
                            sb.append(itemsContent.get(2) + itemsArray.get(2));
                        } else {
                            sb.append(itemsContent.get(2) + "(" + items.get(2) + ")");
                        }
                        if (StringUtil.isNoEmpty(itemsArray.get(3))) {
                            sb.append(itemsArray.get(3));
                        } else {
                            sb.append("(" + items.get(3) + ")");
                        }
                    } else if (i > 2) {
                        if (i < itemsArray.size() - 1) {
                            if (StringUtil.isNoEmpty(itemsArray.get(i + 1))) {
                                sb.append(itemsContent.get(i) + itemsArray.get(i + 1));
                            } else {
                                sb.append(itemsContent.get(i) + "(" + items.get(i + 1) + ")");
                            }
                        } else {
                            sb.append(itemsContent.get(i));
                        }

                    }
                }
                return sb.toString();
            case 9:
                // The two-answer fragment is at index 1, and only fragment 0 uses the edited value
                // directly.
                for (int i = 0; i < itemsContent.size(); i++) {
                    if (i < 1) {
                        if (i == position) {
                            sb.append(itemsContent.get(i) + item);
                        } else if (StringUtil.isNoEmpty(itemsArray.get(i))) {
                            sb.append(itemsContent.get(i) + itemsArray.get(i));
                        } else {
                            sb.append(itemsContent.get(i) + "(" + items.get(i) + ")");
                        }

                    } else if (i == 1) {
                        if (StringUtil.isNoEmpty(itemsArray.get(1))) {
                            sb.append(itemsContent.get(1) + itemsArray.get(1));
                        } else {
                            sb.append(itemsContent.get(1) + "(" + items.get(1) + ")");
                        }
                        if (StringUtil.isNoEmpty(itemsArray.get(2))) {
                            sb.append(itemsArray.get(2));
                        } else {
                            sb.append("(" + items.get(2) + ")");
                        }
                    } else if (i > 1) {
                        if (i < itemsArray.size() - 1) {
                            if (StringUtil.isNoEmpty(itemsArray.get(i + 1))) {
                                sb.append(itemsContent.get(i) + itemsArray.get(i + 1));
                            } else {
                                sb.append(itemsContent.get(i) + "(" + items.get(i + 1) + ")");
                            }
                        } else {
                            sb.append(itemsContent.get(i));
                        }

                    }
                }
                return sb.toString();

            // Unknown types give an empty sentence.
            default:
                return "";
        }
    }


    /**
     * Back closes the screen without posting an event, so answers that were not confirmed are
     * dropped.
     */
    @OnClick({R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the ll_back click to onViewClicked; these fields
        // stay null until this call.
        ButterKnife.bind(this);
    }

    @Override
    public boolean setAndroidNativeLightStatusBar() {
        return false;
    }
}
