/*
 * Binds the holder's widgets and click handlers: each resource id is looked up in a source, cast,
 * and stored in the matching package-private field of OrderState_ViewHolder. inject must run
 * before any holder method that touches a widget, because those methods use the fields directly.
 * reset sets every field back to null. Seven clickable ids are routed to the holder's shared
 * onClick, and three others go to their own handlers. Each of these goes through a debouncing
 * listener.
 */
package com.evrolio.yifeng.views.viewHolder;

import android.view.View;

import butterknife.ButterKnife;

import com.evrolio.yifeng.R;

public class OrderState_ViewHolder$$ViewInjector<T extends OrderState_ViewHolder> implements ButterKnife.Injector<T> {
	/**
	 * finder decides how source is searched. A missing id stops injection with an exception whose
	 * message includes the quoted description, so every id listed here must exist in the layout
	 * that source holds.
	 */
	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		// view is reused for every lookup. Each setOnClickListener call attaches to the view found
		// just before it, so a lookup and its listener must stay next to each other when lines are
		// moved.
		View view;
		view = finder.findRequiredView(source, R.id.tv_use_time, "field 'tvUseTime'");
		target.tvUseTime = finder.castView(view, R.id.tv_use_time, "field 'tvUseTime'");
		view = finder.findRequiredView(source, R.id.tv_car_online, "field 'tvCarOnline'");
		target.tvCarOnline = finder.castView(view, R.id.tv_car_online, "field 'tvCarOnline'");
		// The description names both the field and the handler because this one view feeds both
		// bindings, so a failure message points at either of them.
		view = finder.findRequiredView(source, R.id.tv_cancel_order, "field 'tvCancelOrder' and method 'onCancelClick'");
		target.tvCancelOrder = finder.castView(view, R.id.tv_cancel_order, "field 'tvCancelOrder'");
		// ButterKnife's debouncing listener drops a click that arrives before the previously
		// accepted one has been released, so a fast double tap on cancel normally reaches
		// onCancelClick once.
		view.setOnClickListener(
			new butterknife.internal.DebouncingOnClickListener() {
				@Override public void doClick(
					android.view.View p0
				) {
					// The clicked view p0 is not passed on, since onCancelClick takes no argument.
					target.onCancelClick();
				}
			});
		view = finder.findRequiredView(source, R.id.et_up_energy, "field 'etUpEnergy'");
		target.etUpEnergy = finder.castView(view, R.id.et_up_energy, "field 'etUpEnergy'");
		view = finder.findRequiredView(source, R.id.et_down_energy, "field 'etDownEnergy'");
		target.etDownEnergy = finder.castView(view, R.id.et_down_energy, "field 'etDownEnergy'");
		view = finder.findRequiredView(source, R.id.et_up_energyV, "field 'etUpEnergyV'");
		target.etUpEnergyV = finder.castView(view, R.id.et_up_energyV, "field 'etUpEnergyV'");
		view = finder.findRequiredView(source, R.id.et_down_energyV, "field 'etDownEnergyV'");
		target.etDownEnergyV = finder.castView(view, R.id.et_down_energyV, "field 'etDownEnergyV'");
		view = finder.findRequiredView(source, R.id.tv_storage, "field 'tvStorage' and method 'onStorageClick'");
		target.tvStorage = finder.castView(view, R.id.tv_storage, "field 'tvStorage'");
		view.setOnClickListener(
			new butterknife.internal.DebouncingOnClickListener() {
				@Override public void doClick(
					android.view.View p0
				) {
					target.onStorageClick();
				}
			});
		// Fields bound without a listener, like this one, only receive the view. Nothing else is
		// attached to them.
		view = finder.findRequiredView(source, R.id.tv_car_soc, "field 'tvCarSoc'");
		target.tvCarSoc = finder.castView(view, R.id.tv_car_soc, "field 'tvCarSoc'");
		view = finder.findRequiredView(source, R.id.tv_refresh_carinfo, "field 'tvRefreshCarinfo' and method 'onRefreshCarInfo'");
		target.tvRefreshCarinfo = finder.castView(view, R.id.tv_refresh_carinfo, "field 'tvRefreshCarinfo'");
		view.setOnClickListener(
			new butterknife.internal.DebouncingOnClickListener() {
				@Override public void doClick(
					android.view.View p0
				) {
					target.onRefreshCarInfo();
				}
			});
		view = finder.findRequiredView(source, R.id.tv_car_door, "field 'tvCarDoor'");
		target.tvCarDoor = finder.castView(view, R.id.tv_car_door, "field 'tvCarDoor'");
		view = finder.findRequiredView(source, R.id.tv_car_lock, "field 'tvCarLock'");
		target.tvCarLock = finder.castView(view, R.id.tv_car_lock, "field 'tvCarLock'");
		view = finder.findRequiredView(source, R.id.tv_car_handbrake, "field 'tvCarHandbrake'");
		target.tvCarHandbrake = finder.castView(view, R.id.tv_car_handbrake, "field 'tvCarHandbrake'");
		view = finder.findRequiredView(source, R.id.tv_car_dw, "field 'tvCarDw'");
		target.tvCarDw = finder.castView(view, R.id.tv_car_dw, "field 'tvCarDw'");
		// Here the description lists the shared method 'onClick'. The same pattern repeats for the
		// six image ids below, and all of them end up in one handler.
		view = finder.findRequiredView(source, R.id.tv_finish_order, "field 'tvFinishOrder' and method 'onClick'");
		target.tvFinishOrder = finder.castView(view, R.id.tv_finish_order, "field 'tvFinishOrder'");
		view.setOnClickListener(
			new butterknife.internal.DebouncingOnClickListener() {
				@Override public void doClick(
					android.view.View p0
				) {
					// Unlike the three single-purpose handlers, onClick receives the clicked view,
					// because it switches on its id to choose the action.
					target.onClick(p0);
				}
			});
		view = finder.findRequiredView(source, R.id.im_conn_bluetooth, "field 'imConnBluetooth' and method 'onClick'");
		target.imConnBluetooth = finder.castView(view, R.id.im_conn_bluetooth, "field 'imConnBluetooth'");
		view.setOnClickListener(
			new butterknife.internal.DebouncingOnClickListener() {
				@Override public void doClick(
					android.view.View p0
				) {
					target.onClick(p0);
				}
			});
		view = finder.findRequiredView(source, R.id.im_open_door, "field 'imOpenDoor' and method 'onClick'");
		target.imOpenDoor = finder.castView(view, R.id.im_open_door, "field 'imOpenDoor'");
		view.setOnClickListener(
			new butterknife.internal.DebouncingOnClickListener() {
				@Override public void doClick(
					android.view.View p0
				) {
					target.onClick(p0);
				}
			});
		view = finder.findRequiredView(source, R.id.im_close_door, "field 'imCloseDoor' and method 'onClick'");
		target.imCloseDoor = finder.castView(view, R.id.im_close_door, "field 'imCloseDoor'");
		view.setOnClickListener(
			new butterknife.internal.DebouncingOnClickListener() {
				@Override public void doClick(
					android.view.View p0
				) {
					target.onClick(p0);
				}
			});
		view = finder.findRequiredView(source, R.id.im_exception, "field 'imException' and method 'onClick'");
		target.imException = finder.castView(view, R.id.im_exception, "field 'imException'");
		view.setOnClickListener(
			new butterknife.internal.DebouncingOnClickListener() {
				@Override public void doClick(
					android.view.View p0
				) {
					target.onClick(p0);
				}
			});
		view = finder.findRequiredView(source, R.id.im_up_energy, "field 'imUpEnergy' and method 'onClick'");
		target.imUpEnergy = finder.castView(view, R.id.im_up_energy, "field 'imUpEnergy'");
		view.setOnClickListener(
			new butterknife.internal.DebouncingOnClickListener() {
				@Override public void doClick(
					android.view.View p0
				) {
					target.onClick(p0);
				}
			});
		view = finder.findRequiredView(source, R.id.im_down_energy, "field 'imDownEnergy' and method 'onClick'");
		target.imDownEnergy = finder.castView(view, R.id.im_down_energy, "field 'imDownEnergy'");
		view.setOnClickListener(
			new butterknife.internal.DebouncingOnClickListener() {
				@Override public void doClick(
					android.view.View p0
				) {
					target.onClick(p0);
				}
			});
		// The last two bindings are plain fields with no listener. In the holder they are reached
		// only through their getters.
		view = finder.findRequiredView(source, R.id.tv_upEnergy_right, "field 'tvUpEnergyRight'");
		target.tvUpEnergyRight = finder.castView(view, R.id.tv_upEnergy_right, "field 'tvUpEnergyRight'");
		view = finder.findRequiredView(source, R.id.tv_down_energy_right, "field 'tvDownEnergyRight'");
		target.tvDownEnergyRight = finder.castView(view, R.id.tv_down_energy_right, "field 'tvDownEnergyRight'");
	}

	/**
	 * Clears each field set by inject, in the same order. It does not remove the click listeners
	 * set in inject; those stay on the views themselves.
	 */
	@Override public void reset(T target) {
		target.tvUseTime = null;
		target.tvCarOnline = null;
		target.tvCancelOrder = null;
		target.etUpEnergy = null;
		target.etDownEnergy = null;
		target.etUpEnergyV = null;
		target.etDownEnergyV = null;
		target.tvStorage = null;
		target.tvCarSoc = null;
		target.tvRefreshCarinfo = null;
		target.tvCarDoor = null;
		target.tvCarLock = null;
		target.tvCarHandbrake = null;
		target.tvCarDw = null;
		target.tvFinishOrder = null;
		target.imConnBluetooth = null;
		target.imOpenDoor = null;
		target.imCloseDoor = null;
		target.imException = null;
		target.imUpEnergy = null;
		target.imDownEnergy = null;
		target.tvUpEnergyRight = null;
		target.tvDownEnergyRight = null;
	}
}
