/*
 * Binds OneButtonDialogViewHolder's five view fields by id from the inflated view and attaches
 * click handling. Clicks on both the button and the close icon are sent to onViewClicked. The
 * injector's inject runs through ButterKnife.inject in the holder's constructor, and its reset
 * runs through resetButterknife when the dialog's view is destroyed.
 */
package com.evrolio.yifeng.views.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evrolio.yifeng.R;

/**
 * Field and method binding for {@link OneButtonDialogViewHolder}.
 *
 * @see OneButtonDialogViewHolder
 */
public class OneButtonDialogViewHolder$$ViewInjector<T extends OneButtonDialogViewHolder> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the layout, and the quoted string names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.dialog_title, "field 'dialogTitle'");
    target.dialogTitle = finder.castView(view, R.id.dialog_title, "field 'dialogTitle'");
    view = finder.findRequiredView(source, R.id.dialog_content, "field 'dialogContent'");
    target.dialogContent = finder.castView(view, R.id.dialog_content, "field 'dialogContent'");
    view = finder.findRequiredView(source, R.id.dialog_scroll, "field 'dialogScroll'");
    target.dialogScroll = finder.castView(view, R.id.dialog_scroll, "field 'dialogScroll'");
    // The same found view is both stored and given the listener; the debouncing wrapper keeps a
    // rapid double tap from calling onViewClicked twice.
    view = finder.findRequiredView(source, R.id.dialog_button, "field 'dialogButton' and method 'onViewClicked'");
    target.dialogButton = finder.castView(view, R.id.dialog_button, "field 'dialogButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The close icon shares onViewClicked with the button, which tells the two apart by view id.
    view = finder.findRequiredView(source, R.id.close_dialog, "field 'closeDialog' and method 'onViewClicked'");
    target.closeDialog = finder.castView(view, R.id.close_dialog, "field 'closeDialog'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override
  public void reset(T target) {
    // Nulling the fields makes the holder's null-checked setters do nothing after the view is
    // gone.
    target.dialogTitle = null;
    target.dialogContent = null;
    target.dialogScroll = null;
    target.dialogButton = null;
    target.closeDialog = null;
  }
}
