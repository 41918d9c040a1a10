/*
 * Steps through a copied list of commands one at a time. initCommand loads the list and makes the
 * first entry current, each reported success moves to the next entry, and the list is dropped
 * after the last success or on any failure. A non-null list marks a run in progress, which blocks
 * new initCommand calls.
 */
package com.evrolio.yifeng.bms;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

public class MsgControl  {
    private int item;
    public  List<Command>  commandList;
    public  Command doingCommand;

    /**
     * Ignored while a run is active, or when the list is null or empty. The list is copied, so
     * later changes by the caller do not affect the run.
     */
    public void initCommand(List<Command>  commandList ) {
        if (this.commandList != null || commandList == null || commandList.size() <= 0) {
            return;
        }

        item = 0;

        this.commandList = new ArrayList<>();
        this.commandList.addAll(commandList);
        doingCommand = this.commandList.get(item);

    }

    /**
     * 命令发送成功 ，更新进度
     */
    public  void commandSendSucess(){



        doingCommand =null;
        // With three commands, the third success makes item 3, equal to the size, so the list is
        // cleared and no command stays current.
        item++;
        if(item == commandList.size()){
            commandList = null;
            return;
        }else{
            moveToNextCommand();
        }

    }

    /**
     * 命令发送失败 ，清空命令列表并返回当前命令
     */
    public Command commandSendError(String errorinfo){

        // The failed command is kept as current and returned. Clearing the list lets initCommand
        // start a new run.
        commandList = null;
        return doingCommand;
    }


    synchronized  void moveToNextCommand(){

        if(commandList == null || item >= commandList.size()){
            doingCommand = null;
        }else{
            doingCommand = commandList.get(item);
        }


    }


    public Command getCureentCommand(){
        return doingCommand ;
    }

    /**
     * The handler binds to the calling thread's Looper. After 100 ms it removes pending messages
     * with what 1 if no command is current.
     */
    public void startHandler(){
        new OutTimeHandler().sendEmptyMessageDelayed(1, 100);
    }

    public class OutTimeHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(doingCommand == null){
                this.removeMessages(1);
            }
        }
    }



}
