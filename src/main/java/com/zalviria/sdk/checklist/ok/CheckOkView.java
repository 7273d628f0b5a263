/*
 * Builds a white, vertical, centered LinearLayout that shows one decoded image above a bold title,
 * both from a CheckOkContent, with the text coloured by the ChecklistTheme. All of the work
 * happens in the constructor, which keeps the bitmap and the two child views in fields.
 */
package com.zalviria.sdk.checklist.ok;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalviria.sdk.checklist.ChecklistTheme;
import com.zalviria.sdk.utils.BitmapDecoder;
import com.zalviria.sdk.utils.DensityHelper;

public class CheckOkView extends LinearLayout {

    private CheckOkContent mContent;
    private DensityHelper dpConverter;
    private ChecklistTheme theme;

    private Bitmap image;
    private ImageView imageView;
    private TextView titleView;

    /**
     * Class constructor
     *
     * @param context       activity context
     * @param content       content to display
     * @param convector     DensityHelper instance
     */
    public CheckOkView(Context context, CheckOkContent content, DensityHelper convector, ChecklistTheme theme){
        super(context);

        mContent      = content;
        dpConverter     = convector;
        this.theme      = theme;

        // The panel is full width but only as tall as its content, unlike the media and tutorial
        // panels, which fill their parent.
        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.WHITE);

        // init text
        titleView = new TextView(context);
        LayoutParams titleLp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleLp.setMargins(0, dpConverter.dp(20), 0, dpConverter.dp(20));
        titleView.setLayoutParams(titleLp);
        titleView.setTextSize(18f);
        titleView.setText(mContent.getTitle());
        titleView.setTypeface(titleView.getTypeface(), Typeface.BOLD);
        titleView.setGravity(Gravity.CENTER_HORIZONTAL);
        titleView.setTextColor(theme.getTextColor());
        // end text

        // image
        image = BitmapDecoder.decode(content.getImage(), content.getImage());
        imageView =  new ImageView(context);
        LayoutParams imageLp  = new LayoutParams(
                        dpConverter.dp(74),
                        dpConverter.dp(74));
        // The 74dp square image is centred horizontally and gets 20dp above and below, the same
        // vertical margins as the title.
        imageLp.gravity = Gravity.CENTER_HORIZONTAL;
        imageLp.setMargins(0, dpConverter.dp(20), 0, dpConverter.dp(20));
        imageView.setLayoutParams(imageLp);
        imageView.setAlpha(0.5f);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(image);

        imageView.setId(201); // fixed id
        titleView.setId(202);

        this.setId(200);

        // The image is added before the title, so in this vertical layout it sits on top.
        addView(imageView);
        addView(titleView);
    }

}
