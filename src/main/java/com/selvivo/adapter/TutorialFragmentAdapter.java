/*
 * Supplies a ViewPager with six tutorial pages in a fixed order. Each page is a TutorialFragment
 * built from one image and one string resource pair listed in the constructor.
 */
package com.selvivo.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.selvivo.jlptn4.R;
import com.selvivo.objects.TutorialFragment;
import com.selvivo.objects.TutorialObject;

import java.util.ArrayList;

public class TutorialFragmentAdapter extends FragmentPagerAdapter{

	private ArrayList<TutorialObject> mlstData = new ArrayList<TutorialObject>();
	public TutorialFragmentAdapter(FragmentManager fm) {
		super(fm);
		// The order of these calls is the page order; the first page pairs tutorial_1 with
		// tut_string_main.
		mlstData.add(new TutorialObject(R.drawable.tutorial_1,R.string.tut_string_main));
		mlstData.add(new TutorialObject(R.drawable.tutorial_2,R.string.tut_string_1));
		mlstData.add(new TutorialObject(R.drawable.tutorial_3,R.string.tut_string_2));
		mlstData.add(new TutorialObject(R.drawable.tutorial_4,R.string.tut_string_3));
		mlstData.add(new TutorialObject(R.drawable.tutorial_5,R.string.tut_string_4));
		mlstData.add(new TutorialObject(R.drawable.tutorial_6,R.string.tut_string_5));
	}

	@Override
	public Fragment getItem(int pos) {
		// FragmentPagerAdapter calls this only when the FragmentManager has no fragment for that
		// position yet, so each call builds a new fragment from the pair at pos.
		return TutorialFragment.newInstance(mlstData.get(pos).getImageId(),mlstData.get(pos).getStringId());		
	}

	@Override
	public int getCount() {
		// Always six, the number of pairs added in the constructor.
		return mlstData.size();
	}

}
