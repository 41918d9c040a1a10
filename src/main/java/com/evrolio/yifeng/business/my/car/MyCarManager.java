/*
 * Sits between the car screens and MyCarBusniess and serves as the list control for its own
 * queries. loadCarList must run before setDefaultCar, because both list updates and the reload
 * after setting a default go through the ListViewHanlder it stores. Deleting, saving and looking
 * up a car go straight to MyCarBusniess with the caller's control, while adding a car only opens
 * AddWorkCarFragment.
 */
package com.evrolio.yifeng.business.my.car;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.evrolio.yifeng.controller.GetWorkCarByLicenseControler;
import com.evrolio.yifeng.entity.business.WorkCar;
import com.evrolio.yifeng.eventbus.LoadMyCar;
import com.evrolio.yifeng.fragment.dialogfragment.AddWorkCarFragment;
import com.evrolio.yifeng.net.NetError;
import com.evrolio.yifeng.viewhanlder.ListViewHanlder;

import java.util.List;

public class MyCarManager implements QueryMyCarListControl,ManagerWorkCarControler {

    MyCarBusniess myCarBusniess;
    Context context;
    boolean isDebug = false;
    ListViewHanlder listViewHanlder;



    public MyCarManager(Context context){
        this.context = context;
        myCarBusniess = new MyCarBusniess(context);
    }
    public void loadCarList(ListViewHanlder listViewHanlder){
       this.listViewHanlder = listViewHanlder;
       // The handler's getPageSize() value, as a string, is what gets sent as the page number.
       myCarBusniess.queryMyCar(""+listViewHanlder.getPageSize(),this);
    }

    void onMyCarlistload(List<WorkCar> workCarList){
        if(workCarList != null){
            LoadMyCar loadMyCar = new LoadMyCar();
            loadMyCar.setmData(workCarList);
            loadMyCar.post();
        }
    }

    @Override
    public void controlQueryMyCarList(List<WorkCar> workCarList, NetError e) {
        // Only successful loads reach the list; errors, and replies that arrive before a handler
        // is set, are ignored.
        if(e == null && listViewHanlder !=null){
            listViewHanlder.notyfidatachange(workCarList);
        }
    }

    @Override
    public void controlerManager(MANAGER_TYPE manager_type, NetError e) {

    }


    public void deleteCar(String vehicleid,ManagerWorkCarControler managerWorkCarControler){
        myCarBusniess.deleteCar(vehicleid,managerWorkCarControler);
    }

    public void setDefaultCar(WorkCar workCar){
        myCarBusniess.setDefaultCar(workCar, new ManagerWorkCarControler() {
            @Override
            public void controlerManager(MANAGER_TYPE manager_type, NetError e) {
                // Runs on any reply, success or error: the list is reset and reloaded, with
                // results coming back through this manager's own list callback.
                listViewHanlder.resetList();
                myCarBusniess.queryMyCar(""+listViewHanlder.getPageSize(),MyCarManager.this);
            }
        });
    }

    public void addCar(FragmentActivity context) {
        showAddDialog(context);
    }

    /**
     * Sends the actual add request; addCar only shows the dialog.
     */
    public void saveCar(WorkCar w, ManagerWorkCarControler managerWorkCarControler){
        myCarBusniess.addCar(w,managerWorkCarControler);
    }

    public void showAddDialog(FragmentActivity context){
        AddWorkCarFragment addWorkCarFragment = AddWorkCarFragment.newInstance();
        addWorkCarFragment.show(context.getSupportFragmentManager(),"");
    }

    public void queryVehicle(String license, GetWorkCarByLicenseControler getWorkCarByLicenseControler) {
        myCarBusniess.queryCarByLicense(license,getWorkCarByLicenseControler);
    }
}
