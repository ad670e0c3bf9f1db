/*
 * Fragment that shows one tutorial page: an image and a text, both given by resource ids.
 * newInstance stores the ids in the arguments Bundle, onCreate copies them into fields, and
 * onCreateView inflates the layout and fills both views from those fields. The fragment therefore
 * has to be created through newInstance.
 */
package com.selvivo.objects;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvivo.jlptn4.R;

public class TutorialFragment extends Fragment{

    private int mImgId;
    private int mStrId;

    
    /**
     * Stores both resource ids in the arguments Bundle, which is kept when the fragment is rebuilt.
     */
    public static TutorialFragment newInstance(int pImgId, int pStrId) {
        TutorialFragment fragment = new TutorialFragment();
        Bundle args = new Bundle();
        args.putInt("imgId", pImgId);
        args.putInt("strId", pStrId);
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	// getArguments() returns null if the fragment was built without newInstance, and this line
    	// would then throw.
    	mImgId = getArguments().getInt("imgId");
    	mStrId = getArguments().getInt("strId");
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params from the XML root are not resolved against
        // container.
        View parent = inflater.inflate(R.layout.item_frangment,  null);
        ImageView imgView = (ImageView) parent.findViewById(R.id.imageTut);

        TextView txtView = (TextView) parent.findViewById(R.id.txtTut);
        imgView.setImageResource(mImgId);
        // mStrId must be a string resource id; getString resolves it against the fragment's
        // resources.
        txtView.setText(getString(mStrId));
        return parent;
    }
}
