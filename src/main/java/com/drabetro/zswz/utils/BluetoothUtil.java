/*
 * Scans for iBeacon advertisements over Bluetooth LE for a fixed window and reports matching
 * beacons, scan start and stop, and adapter on/off changes to a caller-supplied delegate. One
 * shared instance is created from the first Activity passed in. iBeacon checks LE support and that
 * the adapter is on, asking the user to enable it otherwise; scan then registers a state receiver,
 * schedules destroy after MAX_SCAN_TIME and starts the LE scan. destroy stops the scan,
 * unregisters the receiver and reports the stop. The delegate and the UUID filter are stored on
 * the instance and read from the scan and broadcast callbacks.
 */
package com.drabetro.zswz.utils;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.widget.Toast;

import java.util.UUID;

/**
 * @ClassName: BluetoothUtil
 * @Description: 蓝牙ibeacon信息获取
 */


public class BluetoothUtil {

    /**
     * Request code for the system enable prompt; the Activity gets it back in onActivityResult.
     */
    public static final int REQUEST_ENABLE_BT = 501;
    /**
     * Scan window in milliseconds; each scan stops itself 3000 ms after it starts.
     */
    public static final int MAX_SCAN_TIME = 3000;

    /**
     * volatile so the double-checked lookup in getIstance never sees a partly built instance.
     */
    private static volatile BluetoothUtil instance;
    private Activity activity;
    private BluetoothUtilDelegate delegate;
    private BluetoothManager bluetoothManager;
    private BluetoothAdapter bluetoothAdapter;
    //过滤 UUID
    private UUID[] serviceUuids;
    private boolean receiverRegistered;

    /**
     * The activity argument is only used on the first call; later calls keep the first Activity,
     * its system services and its result callbacks.
     */
    public static BluetoothUtil getIstance(Activity activity){
        if (instance == null) {
            synchronized (BluetoothUtil.class) {
                if (instance == null) {
                    instance = new BluetoothUtil(activity);
                }
            }
        }
        return instance;
    }

    /**
     * getAdapter gives null on a device without Bluetooth, which isContains checks before anything
     * else uses the adapter.
     */
    BluetoothUtil(Activity context) {
        this.activity = context;
        this.bluetoothManager = (BluetoothManager) this.activity.getSystemService(Context.BLUETOOTH_SERVICE);
        this.bluetoothAdapter = bluetoothManager.getAdapter();
    }

    /**
     * @Description 判断是否支持蓝牙4.0
     */

    private boolean isContains(){
        // The adapter check comes first, so once this returns true the other methods can rely on a
        // non-null adapter.
        if (this.bluetoothAdapter == null ||
                !this.activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE))
        {
            return false;
        } else {
            return true;
        }
    }

    /**
     * @Description 判断蓝牙是否开启
     */

    private boolean isOpen(){
        // Only reached after isContains succeeds, so bluetoothAdapter is not null here.
        return bluetoothAdapter.isEnabled();
    }

    /**
     * @Description 使用系统蓝牙提示框开启蓝牙
     */

    private void dialogOpenBlue(){
        // The answer arrives in the Activity's onActivityResult with REQUEST_ENABLE_BT; this class
        // starts no scan when the user agrees.
        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        activity.startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
    }

    /**
     * @Description 扫描ibeacon 信息
     */

    public boolean iBeacon(UUID[] serviceUuids,BluetoothUtilDelegate delegate,boolean isbleScan){
        // Returns true only when LE is supported, Bluetooth is on and isbleScan is true; with
        // isbleScan false the checks and prompts still run but nothing is scanned.
        boolean isScan = false;
        //检测设备是否支持蓝牙4.0
        if (this.isContains()){
            //检测蓝牙是否打开
            if (this.isOpen()){
                if (isbleScan){
                    scan(serviceUuids, delegate);
                    isScan = true;
                }
            } else {
                dialogOpenBlue();
                Toast.makeText(activity, "请开启设备蓝牙", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, "当前设备不支持蓝牙4.0", Toast.LENGTH_SHORT).show();
        }
        return isScan;
    }

    /**
     * @Description 启动扫描
     */

    private void scan(UUID[] serviceUuids,BluetoothUtilDelegate delegate){
        // Stored before onStartScan and before the scan starts, because the scan and broadcast
        // callbacks read this field.
        this.delegate = delegate;
        this.delegate.onStartScan();
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        if (!receiverRegistered) {
            activity.getApplicationContext().registerReceiver(mReceiver, filter);
            receiverRegistered = true;
        }
        // new Handler() uses the calling thread's looper, so iBeacon must run on a looper thread.
        // Every scan posts its own timer: starting a second scan 2000 ms into the first lets the
        // first timer stop the second one 1000 ms after it began.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                destroy();
            }
        }, MAX_SCAN_TIME);
        // Set before startLeScan so the first results are already filtered; null lets every parsed
        // iBeacon through.
        this.serviceUuids = serviceUuids;
        bluetoothAdapter.startLeScan(mLeScanCallback);
    }

    /**
     * @Description 停止扫描
     */

    private void destroy(){
        // The same callback object passed to startLeScan identifies which scan to stop.
        bluetoothAdapter.stopLeScan(mLeScanCallback);
        // Pairs with the registerReceiver call in scan. The receiver is registered at most once and
        // is unregistered only while it is registered.
        if (receiverRegistered) {
            activity.getApplicationContext().unregisterReceiver(mReceiver);
            receiverRegistered = false;
        }
        // Runs once per posted timer, so overlapping scans produce more than one onStopScan.
        this.delegate.onStopScan();
    }

    /**
     * 扫描设备的回调
     */
    private BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi,
                             byte[] scanRecord) {
            //扫描到的设备封装成一个iBeacon对象

            iBeaconClass.iBeacon iBeacon = iBeaconClass.fromScanData(device, rssi, scanRecord);
            //确定是 iBeacon
            if (iBeacon != null){
                //过滤 UUID
                if (serviceUuids != null){
                    // Compares the beacon's proximityUuid text with each filter UUID in toString
                    // form, lowercase hex with hyphens; the break reports a beacon at most once
                    // even if the filter repeats a UUID.
                    for (UUID serviceUuid : serviceUuids) {
                        if (iBeacon.proximityUuid.equals(serviceUuid.toString())){
                            delegate.oniBeacon(iBeacon);
                            break;
                        }
                    }
                } else {
                    delegate.oniBeacon(iBeacon);
                }
            }

        }
    };

    //蓝牙开关状态变化广播
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // 如果广播出来的代理对象已经被释放，则直接返回
            if (delegate == null) {
                return;
            }

            String action = intent.getAction();

            // 当蓝牙广播状态改变的时候
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                // 获取蓝牙的状态
                int blueoothState;

                // A missing extra defaults to ERROR, which matches neither case below.
                blueoothState = intent.getIntExtra(
                        BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);

                // 对状态进行解析
                switch (blueoothState) {
                    // Only the final on and off states reach the delegate; the turning-on and
                    // turning-off states are ignored.
                    case BluetoothAdapter.STATE_ON:   // 蓝牙已经打开
                                delegate.onOpenBlue();
                        break;

                    case BluetoothAdapter.STATE_OFF:   // 蓝牙已经关闭
                                delegate.onCloseBlue();
                        break;
                }
            }
        }
    };

    /**
     * onStartScan and onStopScan bracket each scan; oniBeacon is called between them for every
     * scan result that passes the UUID filter.
     */
    public interface BluetoothUtilDelegate {
        void onOpenBlue();
        void onCloseBlue();
        void onStartScan();
        void onStopScan();
        void oniBeacon(iBeaconClass.iBeacon iBeacon);
    }


}
