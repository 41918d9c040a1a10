/*
 * Edits one fee of the order cost shared through the activity's PayInfoViewModel. getInstance
 * packs a title and a field name into the arguments, and onCreate unpacks them. onCreateView shows
 * the title, and onActivityCreated wires the two buttons and raises the soft keyboard on the input
 * box. Saving parses the typed text as a float, writes it into the NetOrderCost held by the
 * LiveData and sets that object back, so observers of the same view model redraw.
 * PayOrderInfoFragment is one such observer when both fragments are in the same activity.
 */
package com.evrolio.yifeng.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.databinding.FragmentChangeOrderCastInfoBinding;
import com.evrolio.yifeng.entity.netentity.NetOrderCost;
import com.evrolio.yifeng.viewmodel.PayInfoViewModel;

public class PayOrderChageOrderCastFragment extends Fragment {
    private final String TAG=PayOrderChageOrderCastFragment.class.getSimpleName();

    PayInfoViewModel payInfoViewModel;
    /**
     * Argument keys shared by getInstance and onCreate; a missing key reads back as an empty
     * string because of the "" default.
     */
    private static final String  TITLE_KEY="TITLE_KEY";
    private static final String FIELD_NAME_KEY="FIELD_NAME_KEY";
    String fragmentTitleStr;
    String fieldName;
    FragmentChangeOrderCastInfoBinding fragmentChangeOrderCastInfoBinding;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read here because onCreate runs before onCreateView, so the title is ready
        // when the view is bound.
        Bundle  bundle=getArguments();
        if(bundle!=null){
            fragmentTitleStr=bundle.getString(TITLE_KEY,"");
            fieldName=bundle.getString(FIELD_NAME_KEY,"");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Keyed to the activity, not the fragment, so other fragments of the same activity get and
        // observe this same instance.
        payInfoViewModel=ViewModelProviders.of(getActivity()).get(PayInfoViewModel.class);
        fragmentChangeOrderCastInfoBinding.imFinishFragment.setOnClickListener(v -> {
            getFragmentManager().popBackStack();
        });
        fragmentChangeOrderCastInfoBinding.tvSaveOrderCast.setOnClickListener(v -> {
            // popBackStack only queues the pop, so the rest of this handler still runs with the
            // binding and view model in place.
            getFragmentManager().popBackStack();
            // When the LiveData holds no cost yet, nothing is saved and the screen just closes.
            NetOrderCost netOrderCost=payInfoViewModel.getNetOrderCostMutableLiveData().getValue();
            if(netOrderCost!=null){
                String inputStr= fragmentChangeOrderCastInfoBinding.etOrderCastChangeValue.getText().toString();
                // Both the input and the field name must be non-empty; e.g. input "12.5" with
                // field "otherFee" sets otherFee to 12.5f.
                if(!(inputStr==null||"".equals(inputStr))&&!(fieldName==null||"".equals(fieldName))){
                    // Only "rescueFee" and "otherFee" are acted on; any other field name saves
                    // nothing. Input that is no number, such as a lone ".", is dropped like empty input.
                    try {
                        if(fieldName.equals("rescueFee")){
                            netOrderCost.setRescueFee(Float.parseFloat(inputStr));
                        }
                        if(fieldName.equals("otherFee")){
                            netOrderCost.setOtherFee(Float.parseFloat(inputStr));
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                // Sets the object back even when nothing changed, which still notifies observers;
                // setValue is allowed here because click handlers run on the main thread.
                payInfoViewModel.getNetOrderCostMutableLiveData().setValue(netOrderCost);
            }
        });

        // Focus is requested both plainly and as if from touch, then the keyboard is asked to
        // show, so typing can start at once.
        fragmentChangeOrderCastInfoBinding.etOrderCastChangeValue.requestFocus();
        fragmentChangeOrderCastInfoBinding.etOrderCastChangeValue.requestFocusFromTouch();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(fragmentChangeOrderCastInfoBinding.etOrderCastChangeValue, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in a field because onActivityCreated, which runs after this method, attaches the
        // button listeners to it.
        fragmentChangeOrderCastInfoBinding=DataBindingUtil.inflate(inflater, R.layout.fragment_change_order_cast_info,container,false);
        fragmentChangeOrderCastInfoBinding.tvTitle.setText(fragmentTitleStr);
        return fragmentChangeOrderCastInfoBinding.getRoot();
    }
    /**
     * Stores title and field name in the arguments, so they come back when the framework recreates
     * the fragment through its empty constructor.
     */
    public static PayOrderChageOrderCastFragment getInstance(String title,String fieldName){
        Bundle bundle=new Bundle();
        bundle.putString(TITLE_KEY,title);
        bundle.putString(FIELD_NAME_KEY,fieldName);
        PayOrderChageOrderCastFragment payOrderChageOrderCastFragment=new PayOrderChageOrderCastFragment();
        payOrderChageOrderCastFragment.setArguments(bundle);
        return  payOrderChageOrderCastFragment;
    }
}
