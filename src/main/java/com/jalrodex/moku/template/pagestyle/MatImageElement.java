/*
 * Shows a template image slot as a zoomable ImageViewTouch and lets the user replace, rotate, zoom
 * or filter its picture through a popup. A single tap opens EditPopup, focuses the view, reports
 * the element to the ImageViewSelector and, when the context implements ActingCallback, to that
 * callback as well. Picking a picture starts an activity whose request code is the element's
 * masked hash; the host must forward the result to onActivityResult, which loads the chosen file
 * scaled to the element's layout size. Rotate and zoom also update the item's rotate and scale
 * fields, so the edit is kept with the item data.
 */
package com.jalrodex.moku.template.pagestyle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrodex.moku.R;
import com.jalrodex.moku.template.MatItemDetail;
import com.jalrodex.moku.template.UserConfig;
import com.jalrodex.moku.util.ImageHelper;
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouch;
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.b.a_2;
import com.xinlan.imageeditlibrary.picchooser.SelectPictureActivity;

import java.io.File;

public class MatImageElement extends MatElement implements View.OnFocusChangeListener, ImageViewTouch.c
{
    EditPopup mPopup;
    View mHintView;
    ImageViewTouch mImageView;
    ImageViewSelector mSelector;
    Matrix mImageMatrix;
    String mImagePath;
    /**
     * Set only from a picture-picker result, so getImagePath returns null until one arrives.
     */
    String path;
    MatImageElement( MatItemDetail matItem ) {
        super( matItem );
    }

    @Override
    public void createView( Context context ) {
        mContext = context;
        mImageView = new ImageViewTouch( context );
        setView( mImageView );
        // Taps reach onSingleTapConfirmed through this element.
        mImageView.setSingleTapListener( this );
        mImageView.setScaleEnabled( true );
        mImageView.setFocusable( true );
        mImageView.setFocusableInTouchMode( true );
    }

    @Override
    public void setPosition( Float left, Float top, Float width, Float height ) {
        super.setPosition( left, top, width, height );
        mImageView.requestLayout();
        // Zooming is posted so it runs after the layout pass has applied the new size; zooming to
        // the minimum scale refits the picture to that size.
        mImageView.post( new Runnable() {
            @Override
            public void run() {
                mImageView.zoomTo( mImageView.getMinScale(), 10 );
            }
        } );
    }

    @Override
    public void onSingleTapConfirmed() {

        // The popup is created on the first tap and reused afterwards; it is shown 50 pixels up
        // from the view's bottom edge.
        if( mPopup == null )
            mPopup = new EditPopup( getView().getContext() );
        if( !mPopup.isShowing() )
            mPopup.showAsDropDown( getView(), 0, -50, Gravity.CENTER );
        mImageView.requestFocus();
        // setImageViewSelector must have run before the first tap, since the selector is called
        // without a null check.
        mSelector.select( this );
        if( getContext() != null && getContext() instanceof MatElement.ActingCallback )
            (( MatElement.ActingCallback ) getContext()).onActing( this );
    }

    @Override
    public void onFocusChange( View v, boolean hasFocus ) {
        if( !hasFocus && mPopup != null ) {
        }
    }

    @Override
    public void onActivityResult( Context context, int requestCode, int resultCode, Intent dataIntent ) {
        // The base call only dispatches to the three-argument overload, which is empty here, so
        // the loading below is what handles the picked picture.
        super.onActivityResult( context, requestCode, resultCode, dataIntent );
        try
        {
            // Any exception, such as a null result intent or an unreadable file, is swallowed and
            // leaves the current picture in place.
            if( requestCode == ( hashCode() & 0xFFFF ) ) {
                //载入照片
                path = dataIntent.getStringExtra( "imgPath" );
                ViewGroup.LayoutParams layoutParams = getView().getLayoutParams();
                // The bitmap is decoded to the view's layout width and height, so setPosition must
                // have set them first.
                Bitmap bitmap = ImageHelper.createScaledBitmap( path, layoutParams.width, layoutParams.height );
                mImageView.setScaleType( ImageView.ScaleType.CENTER_CROP );
                mImageView.setImageBitmap( bitmap );
            }
        } catch( Exception e ) {
        }
    }

    public void setImageViewSelector( ImageViewSelector selector ) {
        mSelector = selector;
        UserConfig config = getConfig();
        String imagePath = getMatItem().imageInfo.src;
        // A src that is not an existing file is treated as a name inside the model's UserImage
        // folder; mImagePath is recorded only in that case.
        if( !new File( imagePath ).exists() ) {
            // fall back to the template's user image folder
            imagePath = Environment.getExternalStorageDirectory() + "/Moku/template/" + config.getModel() + "/User/UserImage/" + getMatItem().imageInfo.src;
            mImagePath = imagePath;
        }

        ViewGroup.LayoutParams layoutParams = getView().getLayoutParams();
        try
        {
            // Missing layout params or a decode failure end up in the catch and leave the view
            // without a new picture, but the scale type below is still set.
            Bitmap resizedBitmap = ImageHelper.createScaledBitmap( imagePath, layoutParams.width, layoutParams.height );
            mImageView.setImageBitmap( resizedBitmap );
        } catch( Throwable e ) {
            e.printStackTrace();
        }
        mImageView.setScaleType( ImageView.ScaleType.CENTER_CROP );
    }

    public void setHintView( View hintView ) {
        mHintView = hintView;
    }

    public String getImagePath()
    {
        return path;
    }

    /**
     * Notified with this element through select on each single tap.
     */
    public interface ImageViewSelector
    {
        void select( MatImageElement element );

        void release();
    }

    class EditPopup extends PopupWindow implements PopupWindow.OnDismissListener
    {

        EditPopup( Context context ) {
            // The content is 218 by 54 multiplied by 3, that is 654 by 162 pixels.
            super( LayoutInflater.from( context ).inflate( R.layout.popup_image_edit, null ), ( int )( 218* 3), ( int ) (54 * 3) );
            ButterKnife.bind( this, getContentView() );
            // Not focusable, so the image view keeps focus; touches outside the popup dismiss it.
            setFocusable( false );
            setOutsideTouchable( true );
            setOnDismissListener( this );
            setBackgroundDrawable( new BitmapDrawable() );
        }

        @OnClick( R.id.set_image )
        public void onSetImageClick( View v ) {
            // The request code is the element's masked hash, the same as getCurrentRequestCode, so
            // the forwarded result reaches this element; the view's context must be an Activity.
            Intent intent = null;
            // Below API 19 the system content picker is used; otherwise SelectPictureActivity is
            // started with isSecond set.
            if( android.os.Build.VERSION.SDK_INT < 19 )
            {
                intent = new Intent( Intent.ACTION_GET_CONTENT );
                intent.setType( "image/*" );
            }
            else
            {
                Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                File pictureFile = new File( uri + "" );
                String abPath = "file://" + pictureFile.getAbsolutePath();
                File file = new File( abPath );
                Log.e( "110", file.getAbsolutePath() );
                Log.e( "110", file.exists() + "" );

                intent = new Intent( (Activity) v.getContext(), SelectPictureActivity.class );
                intent.putExtra( "isSecond", true );

            }
            (( Activity ) v.getContext()).startActivityForResult( intent, ( MatImageElement.this.hashCode() & 0xFFFF ) );
        }

        @OnClick( R.id.set_filter )
        public void onSetFilterClick( View v ) {
            // getContext here resolves to the element's context, which must be an Activity; the
            // panel is shown only if that activity contains one.
            View filter_panel = (( Activity ) getContext()).findViewById( R.id.filter_panel );
            if( filter_panel != null )
                filter_panel.setVisibility( View.VISIBLE );
            dismiss();
        }

        @OnClick( R.id.set_rotate )
        public void onSetRotateClick( View v ) {
            Matrix matrix = mImageView.getImageViewMatrix();
            // The view's matrix is rotated 90 degrees about the view centre and used to build the
            // new bitmap; a copy of it is kept in mImageMatrix.
            matrix.postRotate( 90f, mImageView.getWidth() / 2, mImageView.getHeight() / 2 );
            a_2 ivtCanvas = ( a_2 ) mImageView.getDrawable();
            Bitmap originBitmap = ivtCanvas.a();

            Bitmap rotateBitmap = Bitmap.createBitmap(
                    originBitmap, 0, 0,
                    originBitmap.getWidth(),
                    originBitmap.getHeight(), matrix, false
            );

            mImageMatrix = new Matrix( matrix );
            mImageView.setImageBitmap( rotateBitmap );
            // The stored rotation steps by 90 and wraps at 360: null becomes 90, and 270 becomes
            // 360 and then 0.
            getMatItem().rotate = ( getMatItem().rotate == null ) ? 90 : getMatItem().rotate + 90;
            if( getMatItem().rotate >= 360 )
                getMatItem().rotate = 0;
        }

        @OnClick( R.id.zoom_in )
        public void onZoomInClick( View v ) {
            float scale = mImageView.getScale();
            mImageView.zoomTo( scale * 1.5f, 100 );
            // The stored scale starts at 1 when null and otherwise is multiplied by 1.5 and
            // truncated, so 2 becomes 3 and 1 stays 1.
            getMatItem().scale = ( getMatItem().scale == null ) ? 1 : ( int ) ( getMatItem().scale * 1.5f );
        }

        @OnClick( R.id.zoom_out )
        public void onZoomOutClick( View v ) {
            float scale = mImageView.getScale();
            mImageView.zoomTo( scale * 0.8f, 100 );
            // Same rule with 0.8: 5 becomes 4 and 1 becomes 0.
            getMatItem().scale = ( getMatItem().scale == null ) ? 1 : ( int ) ( getMatItem().scale * 0.8f );
        }

        @Override
        public void onDismiss() {
            // Dismissing the popup hides the hint view if one was attached.
            if( mHintView != null )
                mHintView.setVisibility( View.GONE );
        }
    }

}
