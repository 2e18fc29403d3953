/*
 * Shows home page search results as rows whose service name is highlighted against the current
 * search text. setSearchText stores the text. onBind splits it into single characters and passes
 * them, with a colour resource, to StringUtils.matcherSearchTitle. The SpannableString it returns
 * becomes the row title.
 */
package com.gx.gxonline.adapter.homepage;

import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.example.m_frame.entity.Model.homepage.HomeSearchInfo;
import com.gx.gxonline.R;
import com.gx.gxonline.adapter.publice.BaseRecyclerAdapter;
import com.gx.gxonline.utils.StringUtils;

public class HomePageSearchAdapter extends BaseRecyclerAdapter<HomeSearchInfo.DataBean> {
    /**
     * Holds the text until the next setSearchText call; setting it does not refresh rows on its
     * own.
     */
    private String searchtext;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {

        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.homepagesearch_item, parent, false);

        return new HomePageSearchAdapter.MyHolder(layout);
    }

    public void setSearchText(String searchtext) {
        this.searchtext = searchtext;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, HomeSearchInfo.DataBean data) {
        if (viewHolder instanceof HomePageSearchAdapter.MyHolder) {
            // The title is set only when the search text is non-empty.
            if (!StringUtils.isEmpty(searchtext)) {
                // Each character becomes its own key, so "ab" gives {"a","b"} and each letter is
                // passed as a separate key.
                String[] key = new String[searchtext.length()];
                for (int i = 0; i < searchtext.length(); i++) {
                    key[i] = "" + searchtext.toCharArray()[i];
                }
                //关键字高亮
                SpannableString msp = StringUtils.matcherSearchTitle(R.color.text_3, data.getServicename(), key);
                ((HomePageSearchAdapter.MyHolder) viewHolder).homepagesearchTitle.setText(msp);
            }
        }
    }


    static class MyHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.homepagesearch_title)
        TextView homepagesearchTitle;

        MyHolder(View view) {
            super(view);
            // Injection runs in the constructor so that homepagesearchTitle is set before onBind
            // uses it.
            ButterKnife.inject(this, view);
        }
    }
}
