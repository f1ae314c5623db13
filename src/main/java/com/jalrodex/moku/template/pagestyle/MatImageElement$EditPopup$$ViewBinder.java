package com.jalrodex.moku.template.pagestyle;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jalrodex.moku.R;

/**
 * Wires the EditPopup buttons to their handlers. ButterKnife.bind in the EditPopup constructor
 * looks this class up by its name.
 */
public class MatImageElement$EditPopup$$ViewBinder<T extends MatImageElement.EditPopup> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind( ButterKnife.Finder finder, final T target, Object source ) {
        View view;
        // findRequiredView throws if the id is absent from popup_image_edit. The string names the
        // handler in that error.
        view = finder.findRequiredView( source, R.id.set_image, "method 'onSetImageClick'" );
        // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
        // does not rotate twice or open two pickers.
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( View p0 ) {
                target.onSetImageClick( p0 );
            }
        } );
        view = finder.findRequiredView( source, R.id.set_filter, "method 'onSetFilterClick'" );
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( View p0 ) {
                target.onSetFilterClick( p0 );
            }
        } );
        view = finder.findRequiredView( source, R.id.set_rotate, "method 'onSetRotateClick'" );
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( View p0 ) {
                target.onSetRotateClick( p0 );
            }
        } );
        view = finder.findRequiredView( source, R.id.zoom_in, "method 'onZoomInClick'" );
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( View p0 ) {
                target.onZoomInClick( p0 );
            }
        } );
        view = finder.findRequiredView( source, R.id.zoom_out, "method 'onZoomOutClick'" );
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( View p0 ) {
                target.onZoomOutClick( p0 );
            }
        } );
    }

    /**
     * Nothing is held in fields, so there is nothing to clear, and the listeners stay on the
     * views.
     */
    @Override
    public void unbind( T target ) {
    }
}
