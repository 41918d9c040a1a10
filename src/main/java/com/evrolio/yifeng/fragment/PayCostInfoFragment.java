/*
 * Fragment that shows the order's fees through a data-binding layout and opens an edit form for a
 * single fee. The cost comes from a PayInfoViewModel scoped to the host activity, so every
 * fragment of that activity observes the same LiveData. Each new non-null value is bound to the
 * layout again. The two public change methods share one helper that swaps the edit form into a
 * container.
 */
package com.evrolio.yifeng.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.databinding.FragmentPayCostInfoBinding;
import com.evrolio.yifeng.viewmodel.PayInfoViewModel;

/**
 * The fees of the order on the pay info screen; the rescue and other fees open their edit form.
 */
public class PayCostInfoFragment extends Fragment {
    FragmentPayCostInfoBinding fragmentPayCostInfoBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentPayCostInfoBinding = FragmentPayCostInfoBinding.inflate(inflater, container, false);
        // Gives the binding this fragment as a layout variable, so layout expressions can call
        // into it.
        fragmentPayCostInfoBinding.setFragment(this);
        return fragmentPayCostInfoBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to getActivity() rather than to this fragment, so the cost is shared with the
        // host. Observing with this ties delivery to the fragment's lifecycle.
        ViewModelProviders.of(getActivity()).get(PayInfoViewModel.class).getNetOrderCostMutableLiveData().observe(this, cost -> {
            // A null value is ignored, so the last bound cost stays on screen.
            if (cost != null) {
                fragmentPayCostInfoBinding.setOrderCost(cost);
            }
        });
    }

    public void changeRescueFee() {
        changeFee("救援费", "rescueFee");
    }

    public void changeOtherFee() {
        changeFee("其他费用", "otherFee");
    }

    /**
     * Replaces whatever is in fl_change_order with the edit form for the named field. Adding it to
     * the back stack lets back bring the previous content back.
     */
    private void changeFee(String title, String fieldName) {
        getFragmentManager().beginTransaction()
                .replace(R.id.fl_change_order, PayOrderChageOrderCastFragment.getInstance(title, fieldName))
                .addToBackStack(null)
                .commit();
    }
}
