/*
 * Wraps one template item (a MatItemDetail) as an Android view placed on a FrameLayout canvas.
 * createMatElement picks a subclass from the item's type string, then sets scale and config,
 * builds the view and applies the item's display flag, in that order, because visibility can only
 * be set once the view exists. setPosition multiplies every coordinate by the shared scale. Each
 * element derives an activity request code from its own hash, so a result can be routed back to it
 * through onActivityResult.
 */
package com.jalrodex.moku.template.pagestyle;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.jalrodex.moku.template.MatItemDetail;
import com.jalrodex.moku.template.UserConfig;

public class MatElement
{
    /**
     * Keeps request codes in the low 16 bits, 0 to 65535; for example a hash of 0x12345678 yields
     * 0x5678.
     */
    public static final int REQUEST_CODE_MASK = 0xFFFF;

    Context mContext;
    View mView;

    MatItemDetail mMatItem;
    UserConfig mConfig;
    float mScale;
    FrameLayout.LayoutParams mLayoutParams;
    int mHintAlpha = 0;

    MatElement( MatItemDetail matItem ) {
        mMatItem = matItem;
    }

    public static MatElement createMatElement( Context context, UserConfig config, MatItemDetail matItem, float scale ) {
        MatElement matElement = null;
        // Any type other than image, title, text or tag, including a null type, falls through to a
        // plain View element.
        if( TextUtils.equals( "image", matItem.type ) )
            matElement = new MatImageElement( matItem );
        else if( TextUtils.equals( "title", matItem.type ) || TextUtils.equals( "text", matItem.type ) ) {
            // For titles the item's own text is overwritten with the configured title before the
            // text element is built.
            if( TextUtils.equals( "title", matItem.type ) )
                matItem.text = config.getTitle();
            matElement = new MatTextElement( matItem );
        }
        else if( TextUtils.equals( "tag", matItem.type ) )
            matElement = new MatTagElement( matItem );
        else
            matElement = new MatElement( matItem );
        matElement.setScale( scale );
        matElement.setConfig( config );
        matElement.createView( context );
        matElement.setDisplay( matItem.display );
        return matElement;
    }

    public void createView( Context context ) {
        setView( new View( context ) );
    }

    public void setScale( float scale ) {
        mScale = scale;
    }

    public void setPosition( Float left, Float top, Float width, Float height ) {
        // Reuses the view's existing params when present; they must be FrameLayout params or the
        // cast throws.
        mLayoutParams = ( FrameLayout.LayoutParams ) getView().getLayoutParams();
        if( mLayoutParams == null )
            mLayoutParams = new FrameLayout.LayoutParams( FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT );
        mLayoutParams.leftMargin = scaledValue( left );
        mLayoutParams.topMargin = scaledValue( top );
        mLayoutParams.width = scaledValue( width );
        mLayoutParams.height = scaledValue( height );
        getView().setLayoutParams( mLayoutParams );
    }

    public void setDisplay( Integer show ) {
        // Null leaves visibility untouched; 1 shows the view and any other value makes it
        // INVISIBLE, so it still keeps its space in the layout.
        if( show != null )
            getView().setVisibility( ( show == 1 ) ? View.VISIBLE : View.INVISIBLE );
    }

    public boolean isDisplay() {
        return getView().getVisibility() == View.VISIBLE;
    }

    public Rect getHintRect( Point canvasOffset ) {
        Rect rect = new Rect();
        getView().getGlobalVisibleRect( rect );
        rect.offset( canvasOffset.x, canvasOffset.y );
        return rect;
    }

    public void setViewPager( ViewGroup viewPager ) {

    }

    public void setView( View view ) {
        mView = view;
        // The view must be non-null, because the context is taken from it.
        mContext = getView().getContext();
    }

    public View getView() {
        return mView;
    }

    public Context getContext() {
        return mContext;
    }

    public void setConfig( UserConfig config ) {
        mConfig = config;
    }

    public UserConfig getConfig() {
        return mConfig;
    }

    public MatItemDetail getMatItem() {
        return mMatItem;
    }

    protected int scaledValue( @Nullable Float f ) {
        // A null value maps to -2, the value of WRAP_CONTENT; otherwise the value is multiplied by
        // the scale and truncated, so 100 at scale 1.5 becomes 150 and 33 at scale 0.5 becomes 16.
        return f == null ? -2 : ( int ) ( f * mScale );
    }

    public void measure( int parentWidth, int parentHeight ) {
    }

    @Override
    public String toString() {
        // Serialises the whole item with Gson, so the output follows the item's fields.
        return getClass().getSimpleName() + "|data=" + new Gson().toJson( mMatItem );
    }

    public int getCurrentRequestCode() {
        return hashCode() & REQUEST_CODE_MASK;
    }

    public void onActivityResult( Context context, int requestCode, int resultCode, Intent data ) {
        // Results whose code does not match this element's masked hash are ignored; matching ones
        // go to the three-argument overload, which subclasses can override.
        if( requestCode == getCurrentRequestCode() )
            onActivityResult( context, resultCode, data );
    }

    public void onActivityResult( Context context, int resultCode, Intent data ) {

    }

    public interface ActingCallback
    {
        void onActing( MatElement element );
    }

}
