// Stand-in for the fastscroll library's FastScrollRecyclerView (com.l4digital.fastscroll is not
// served): a plain RecyclerView without the scroll bubble.
package com.l4digital.fastscroll;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class FastScrollRecyclerView extends RecyclerView {

    public FastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
