/*
 * Butter Knife binding that connects five buttons in an image element's edit popup, each looked up
 * by id under source, to the popup's click handlers for set image, filter, rotate, zoom in and
 * zoom out. It is built with the popup and its root view; unbind only drops the held popup and may
 * be called just once.
 */
package com.jalrodex.moku.template.pagestyle;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;

public class MatImageElement$EditPopup_ViewBinding<T extends MatImageElement.EditPopup> implements Unbinder
{
    private T target;

    public MatImageElement$EditPopup_ViewBinding(final T target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws when the id is absent from source; the quoted text names the
        // handler in that error.
        view = Utils.findRequiredView( source, R.id.set_image, "method 'onSetImageClick'" );
        // Debounced, so a tap arriving before Butter Knife re-enables clicks on the next frame is
        // dropped and the handler runs once.
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( View p0 ) {
                target.onSetImageClick( p0 );
            }
        } );
        view = Utils.findRequiredView( source, R.id.set_filter, "method 'onSetFilterClick'" );
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( View p0 ) {
                target.onSetFilterClick( p0 );
            }
        } );
        view = Utils.findRequiredView( source, R.id.set_rotate, "method 'onSetRotateClick'" );
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( View p0 ) {
                target.onSetRotateClick( p0 );
            }
        } );
        view = Utils.findRequiredView( source, R.id.zoom_in, "method 'onZoomInClick'" );
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( View p0 ) {
                target.onZoomInClick( p0 );
            }
        } );
        view = Utils.findRequiredView( source, R.id.zoom_out, "method 'onZoomOutClick'" );
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( View p0 ) {
                target.onZoomOutClick( p0 );
            }
        } );
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
    }
}
