/*
 * Supplies a carousel that scrolls as if endless: getItemCount reports Integer.MAX_VALUE, and
 * onBindViewHolder maps each position onto one of five fixed images, so the same five pictures
 * repeat in order. The constructor builds the inflater that onCreateViewHolder uses, so it must
 * run before any view holder is created.
 */
package com.quaratra.fgreedy.ui.adapter.mainHomeAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quaratra.fgreedy.R;
import com.quaratra.praise.RoundedImageView.RoundedImageView;

public class CarouselAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;

    @Override
    public CarouselViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_carousel, parent, false);
        return new CarouselViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions wrap in groups of five; for example, position 7 gives pos 2 and shows
        // carousel_3, and position 10 gives pos 0 and shows carousel_1.
        int pos = position % 5;
        int imgRes = (pos == 0) ? R.mipmap.carousel_1 :
                (pos == 1) ? R.mipmap.carousel_2 :
                        (pos == 2) ? R.mipmap.carousel_3 :
                                (pos == 3) ? R.mipmap.carousel_4 :
                                        R.mipmap.carousel_5;
        View container = holder.itemView;
        // The holder keeps no view references, so the image view is found again on each bind.
        RoundedImageView imageView = (RoundedImageView) container.findViewById(R.id.carousel_img);
        imageView.setImageResource(imgRes);
    }

    @Override
    public int getItemCount() {
        // Reporting the largest int means the list has no reachable end in practice, and the
        // modulo above keeps every position valid.
        return Integer.MAX_VALUE;
    }

    public CarouselAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public class CarouselViewHolder extends RecyclerView.ViewHolder {

        public CarouselViewHolder(View itemView) {
            super(itemView);
        }
    }
}
