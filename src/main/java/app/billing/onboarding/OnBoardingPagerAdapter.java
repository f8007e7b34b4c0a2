/*
 * Supplies a ViewPager with one OnBoardingItemFragment per entry in OnBoardingData's item list.
 * FragmentStatePagerAdapter asks for the page count and then for fragments by position. Each
 * fragment gets its item as a Parcelable argument rather than through a constructor.
 */
package app.billing.onboarding;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.elvalia.billinguilib.fragment.onboarding.OnBoardingData;
import com.elvalia.billinguilib.fragment.onboarding.OnBoardingItemData;
import com.elvalia.billinguilib.fragment.onboarding.OnBoardingItemFragment;

import k.k.b.g;

public final class OnBoardingPagerAdapter extends FragmentStatePagerAdapter {

    public final OnBoardingData onBoardingData;

    /**
     * The page count is read live from the list, so it tracks the list's current size.
     */
    public int getCount() {
        return this.onBoardingData.getOnBoardingItemDataList().size();
    }

    /**
     * Positions come from the pager within 0 to getCount() - 1, so the list lookup stays in range.
     * Each call builds a fresh fragment whose argument Bundle carries the item under
     * "KEY_ONBOARDING_ITEM".
     */
    public Fragment getItem(int position) {

        OnBoardingItemData onBoardingItemData = this.onBoardingData.getOnBoardingItemDataList().get(position);
        g.e(onBoardingItemData, "onBoardingItemData");

        Fragment fragment = new OnBoardingItemFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_ONBOARDING_ITEM", onBoardingItemData);

        fragment.setArguments(bundle);
        return fragment;
    }

    public OnBoardingPagerAdapter(OnBoardingData onBoardingData, FragmentManager fragmentManager) {

        super(fragmentManager);
        g.e(onBoardingData, "onBoardingData");
        g.e(fragmentManager, "fragmentManager");

        this.onBoardingData = onBoardingData;
    }
}
