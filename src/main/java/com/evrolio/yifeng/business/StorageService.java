/*
 * Keeps local database tables of repositories and cars in step with the server through incremental
 * syncs, and also fetches storage-energy data. For each sync, the last version code is read from
 * SpUtils and sent with the request. The returned add, delete and modify lists are applied inside
 * a DAO transaction, and the new version code is saved only after the commit. Any failure while
 * applying changes is rethrown as a RuntimeException and reported to the controller as a "400"
 * NetError. On success the controller gets a null error.
 */
package com.evrolio.yifeng.business;

import android.content.Context;

import com.evrolio.yifeng.controller.Control_SyncRepository;
import com.evrolio.yifeng.controller.Control_SyncVehicle;
import com.evrolio.yifeng.controller.StorageEnergyControl;
import com.evrolio.yifeng.db.dao.CarDao;
import com.evrolio.yifeng.db.dao.RepositoryDao;
import com.evrolio.yifeng.db.tables.Car;
import com.evrolio.yifeng.db.tables.Res_REPOSITORY;
import com.evrolio.yifeng.entity.netentity.NetCars;
import com.evrolio.yifeng.entity.netentity.NetResponse;
import com.evrolio.yifeng.entity.netentity.NetWarehose;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseGetCarsBody;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseLoginBody;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseStorageEngergy;
import com.evrolio.yifeng.entity.netentity.inetentityrespons.NetResponseWarehoseBody;
import com.evrolio.yifeng.net.ApiClient;
import com.evrolio.yifeng.net.BaseCallback;
import com.evrolio.yifeng.net.NetError;
import com.evrolio.yifeng.utils.SpUtils;

import java.util.List;

import retrofit2.Response;

/**
 * 存储到本地的一些信息
 */
public class StorageService extends BaseBusiness {

    /**
     * Both DAOs are created once in the constructor and reused by every sync on this instance.
     */
    private CarDao carDao;
    private RepositoryDao dao;

    public StorageService(Context context) {
        super(context);
        dao = new RepositoryDao(context, Res_REPOSITORY.class);
        carDao = new CarDao(context, Car.class);
    }

    /**
     * 同步仓库资源
     *
     * @param netResponseLoginBody
     * @param iController
     */
    public void getStorage(NetResponseLoginBody netResponseLoginBody, final Control_SyncRepository iController) {
        // A stored version code is sent, so the server can reply with only the changes since that
        // version.
        final String version_code = SpUtils.getdata(context, "repository_version");
        // A null login body means no request and no callback.
        if (netResponseLoginBody != null) {
            ApiClient.getInstanse(context).getWarehose(netResponseLoginBody.getUsername()
                    , version_code, netResponseLoginBody.getUserid())
                    .enqueue(new BaseCallback<NetResponseWarehoseBody>() {
                        @Override
                        protected void resPonseOk(Response<NetResponse<NetResponseWarehoseBody>> response) {
                            // Applying the changes runs on the callback. A failure there becomes a
                            // "400" error holding the exception's message, and the success
                            // callback is skipped.
                            try {
                                convertWarehoseData(response.body().getBody());
                            } catch (RuntimeException e) {
                                iController.onSyncRepository(new NetError("400", e.getMessage()));
                                return;
                            }
                            iController.onSyncRepository(null);
                        }

                        @Override
                        protected void responseError(NetError netError) {
                            iController.onSyncRepository(netError);
                        }
                    });
        }
    }

    private void convertWarehoseData(NetResponseWarehoseBody resWarehoseBody) {
        /**
         * 添加的仓库信息
         */
        List<NetWarehose> list_netWarehose = resWarehoseBody.getAdd();
        /**
         * warehouse/delete
         */
        List<Integer> del = resWarehoseBody.getDel();
        /**
         * 修改后的仓库信息
         */
        List<NetWarehose> mod = resWarehoseBody.getMod();
        // Adds, deletes and updates all run between beginT and endT, and endT runs in finally
        // whether commit was reached or not.
        dao.beginT();
        try {
            if (list_netWarehose != null) {
                for (NetWarehose netWarehose : list_netWarehose) {
                    Res_REPOSITORY res_repository = new Res_REPOSITORY();
                    res_repository.setId(netWarehose.getId());
                    res_repository.setName(netWarehose.getName());
                    res_repository.setCity(netWarehose.getCity());
                    res_repository.setAddress(netWarehose.getAddress());
                    // Longitude and latitude arrive as strings; a value that is not a number
                    // throws NumberFormatException, which ends the whole batch through the catch
                    // below.
                    res_repository.setLongtitude(Double.parseDouble(netWarehose.getLongtitude()));
                    res_repository.setLatitude(Double.parseDouble(netWarehose.getLatitude()));
                    res_repository.setContact(netWarehose.getContact());
                    res_repository.setPhone(netWarehose.getPhone());
                    res_repository.setUpdata_time(netWarehose.getUpdateTime());
                    dao.add(res_repository);
                }
            }

            if (del != null) {
                for (int id : del) {
                    // Ids arrive as integers and are turned into strings for deleteById.
                    dao.deleteById(id + "");
                }
            }


            // Changes are applied in a fixed order: adds, then deletes, then updates. A row that
            // is both added and modified in the same response therefore ends with the modified
            // values.
            if (mod != null) {
                for (NetWarehose netWarehose : mod) {
                    Res_REPOSITORY res_repository = new Res_REPOSITORY();
                    res_repository.setId(netWarehose.getId());
                    res_repository.setName(netWarehose.getName());
                    res_repository.setCity(netWarehose.getCity());
                    res_repository.setAddress(netWarehose.getAddress());
                    res_repository.setLongtitude(Double.parseDouble(netWarehose.getLongtitude()));
                    res_repository.setLatitude(Double.parseDouble(netWarehose.getLatitude()));
                    res_repository.setContact(netWarehose.getContact());
                    res_repository.setPhone(netWarehose.getPhone());
                    res_repository.setUpdata_time(netWarehose.getUpdateTime());
                    dao.update(res_repository);
                }
            }
            dao.commitT();
            // The version is saved only after a successful commit; if anything throws first, the
            // old version stays, and the next sync asks for the same changes again.
            SpUtils.savedata(context, "repository_version", resWarehoseBody.getVersioncode());
        } catch (Exception e) {
            // Wrapping in a RuntimeException lets the callback in getStorage catch it and report
            // it as an error.
            throw new RuntimeException(e);
        } finally {
            dao.endT();
        }
    }


    /**
     * 同步所有车
     *
     * @param netResponseLoginBody
     * @param iController
     */
    public void getCars(NetResponseLoginBody netResponseLoginBody, final Control_SyncVehicle iController) {
        // Uses its own "car_version" key, so cars and repositories track their versions
        // separately. Unlike getStorage, there is no null check on the login body.
        final String version_code = SpUtils.getdata(context, "car_version");
        ApiClient.getInstanse(context).getCars(netResponseLoginBody.getUsername(), version_code, netResponseLoginBody.getUserid())
                .enqueue(new BaseCallback<NetResponseGetCarsBody>() {
                    @Override
                    protected void resPonseOk(Response<NetResponse<NetResponseGetCarsBody>> response) {
                        try {
                            convertCarsData(response.body().getBody());
                        } catch (RuntimeException e) {
                            iController.onSyncVehicle(new NetError("400", e.getMessage()));
                            return;
                        }
                        iController.onSyncVehicle(null);
                    }

                    @Override
                    protected void responseError(NetError netError) {
                        iController.onSyncVehicle(netError);
                    }
                });
    }

    /**
     * 获取储能参数
     *
     * @param storageEnergyControl
     */
    public void getStorageEngergy(final StorageEnergyControl storageEnergyControl) {

        // Uses the inherited loginBody rather than a passed-in login body.
        if (loginBody != null) {
            ApiClient.getInstanse(context).getStorageEngergy(loginBody.getUserid())
                    .enqueue(new BaseCallback<NetResponseStorageEngergy>() {
                        @Override
                        protected void resPonseOk(Response<NetResponse<NetResponseStorageEngergy>> response) {
                            if (storageEnergyControl != null) {
                                // On success the data goes to the controller with a null error;
                                // the null checks mean a missing controller quietly drops the
                                // result.
                                storageEnergyControl.controlStorageEngergy(response.body().getBody().getData(), null);
                            }
                        }

                        @Override
                        protected void responseError(NetError netError) {
                            if (storageEnergyControl != null) {
                                storageEnergyControl.controlStorageEngergy(null, netError);

                            }

                        }
                    });
        } else {
            // Without a login, the controller is told at once, on the calling thread, with a "400"
            // error and no request is sent.
            storageEnergyControl.controlStorageEngergy(null, new NetError("400", "我请先登录"));
        }
    }


    private void convertCarsData(NetResponseGetCarsBody resWarehoseBody) {
        /**
         * 添加的车信息
         */
        List<NetCars> list_car = resWarehoseBody.getAdd();
        /**
         * car/delete
         */
        List<Integer> del = resWarehoseBody.getDel();
        /**
         * 修改后的车信息
         */
        List<NetCars> mod = resWarehoseBody.getMod();
        // Same add, delete, update order as the repository sync; car rows are written through
        // carDao, and the version is saved only after commitT succeeds.
        try {
            dao.beginT();
            if (list_car != null) {
                for (NetCars car : list_car) {
                    carDao.add(setCarEntity(car));
                }
            }

            if (del != null) {
                for (int id : del) {
                    carDao.deleteById(id + "");
                }
            }

            if (mod != null) {
                for (NetCars netCars : mod) {
                    Car car = setCarEntity(netCars);
                    carDao.update(car);
                }
            }

            dao.commitT();
            SpUtils.savedata(context, "car_version", resWarehoseBody.getVersioncode());
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } finally {
            dao.endT();
        }
    }

    /**
     * Used for both added and modified cars, so both paths write the same set of fields. The
     * numeric server id becomes a string id.
     */
    private Car setCarEntity(NetCars netCars) {
        Car car = new Car();
        car.setId(String.valueOf(netCars.getId()));
        car.setContact(netCars.getContact());
        car.setLatitude(netCars.getLatitude());
        car.setLongtitude(netCars.getLongtitude());
        car.setArea(netCars.getArea());
        car.setCity(netCars.getCity());
        car.setLicense(netCars.getLicense());
        car.setUpdateTime(netCars.getUpdateTime());
        car.setVehicleType(netCars.getVehicleType());
        return car;
    }


}
