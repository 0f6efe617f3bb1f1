package com.sc.ewash.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sc.ewash.application.EApplication;
import com.sc.ewash.bean.MessageInfo;
import com.sc.ewash.bean.washer.Washer;
import com.sc.ewash.bean.washer.WasherDetail;
import com.sc.ewash.utils.Constants;
import com.sc.ewash.utils.EUtils;
import com.sc.ewash.utils.GsonUtils;

/**
 * 极光推送信息
 */
public class MessageReceiver extends BroadcastReceiver {
	final EHomeActivity homeActivity;

	public MessageReceiver(EHomeActivity homeActivity) {
		this.homeActivity = homeActivity;
	}

    @Override
    public void onReceive(Context context, Intent intent) {
        if (EHomeActivity.MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
            String messge = intent.getStringExtra(EHomeActivity.KEY_MESSAGE);
            WasherDetail washerDetail = GsonUtils.jsonToObject(messge,WasherDetail.class);
            if(EUtils.checkNull(washerDetail.getWasherId())){  //洗衣机状态消息
            	if (EApplication.userInfo == null) {  //未登录：本地没有要更新的洗衣数据
            		return;
            	}
            	WasherDetail washerDetailResult = new WasherDetail();
            		
            	int notWorkingCount = 0;
            	int workCount = 0;
            	int faultCount = 0;
            
            	//获取洗衣房中洗衣机个数
            	Washer washerQuary = homeActivity.waManager.selectByWashAreaId(washerDetail.getWashAreaId(), washerDetail.getFloors());  //获取洗衣房中的洗衣机
    			if(washerQuary != null){
    				notWorkingCount = EUtils.getInteger(washerQuary.getNotWorkingCount());
    				workCount = EUtils.getInteger(washerQuary.getWorkCount());
    				faultCount = EUtils.getInteger(washerQuary.getFaultCount());
    			}
    			
    			 switch (washerDetail.getWasherStatus()) {
    	            	case Constants.FREE:{  //洗衣机更新为开启(可使用状态)
    	            		
    	            		//删除首页中的洗衣
    	            		if(homeActivity.homeWashManager.getCount(washerDetail.getWasherId()) > 0){
    	            			homeActivity.homeWashManager.deleteHomeWashById(washerDetail.getWasherId());   //删除首页中的洗衣
    	            			
    	            			//发送广播
				        		Intent washIntent = new Intent();
				        		// 设置action
				        		washIntent.setAction("com.wash.state");
				        		// 发送广播
				        		homeActivity.sendBroadcast(washIntent);
    	            		}
    	            		
    	                	notWorkingCount = notWorkingCount + 1;
    	                	workCount = workCount - 1; 
    	                   
    	                	
    	                    break;
    	                }
    	            	case Constants.WORK:{    //洗衣机更新为使用中
    	            		notWorkingCount = notWorkingCount - 1;
    	                	workCount = workCount + 1; 
    	                	washerDetailResult = homeActivity.homeWashManager.selectByWasherId(washerDetail.getWasherId(), "1");
    	                	
                            if(washerDetailResult != null) {
                                Intent startIntent = new Intent();
                                startIntent.setAction("com.startWasher.state");
                                startIntent.putExtra("washerId", washerDetail.getWasherId());
                                // 发送广播
                                homeActivity.sendBroadcast(startIntent);                              
                            }else{  //首页中没有该洗衣
                            	  washerDetailResult = EHomeActivity.clientHomeWasherDetail(washerDetail);
                            }
    	                    break;
    	                }
    	            	case Constants.FAULT:{  //洗衣机更新为故障中
    	            		//删除首页中的洗衣
    	            		if(homeActivity.homeWashManager.getCount(washerDetail.getWasherId()) > 0){
    	            			homeActivity.homeWashManager.deleteHomeWashById(washerDetail.getWasherId());   //删除首页中的洗衣
    	            			
    	            			//发送广播
				        		Intent washIntent = new Intent();
				        		// 设置action
				        		washIntent.setAction("com.wash.state");
				        		// 发送广播
				        		homeActivity.sendBroadcast(washIntent);
    	            		}
    	            		
    	            		WasherDetail washerDetailDB = homeActivity.wdaManager.selectByWasherId(washerDetail.getWasherId());
    	            		if(washerDetailDB != null && washerDetailDB.getWasherStatus() != null){
    	            				if(washerDetailDB.getWasherStatus().intValue() == Constants.FREE){//查询出来洗衣机状态为开启
    	            					notWorkingCount = notWorkingCount - 1; 
	    	            			}else if(washerDetailDB.getWasherStatus().intValue() == Constants.WORK){//查询出来洗衣机状态使用中
	    	            				workCount = workCount - 1; 
    	            				}
    	            				faultCount = faultCount + 1; 
    	            			if (washerQuary != null)
    	            				washerQuary.setFaultCount(faultCount);
    	            		}
    	                	
    	                    break;
    	                }
    	            }
    			 
    			 washerDetailResult.setWasherId(washerDetail.getWasherId());
    			 washerDetailResult.setWasherStatus(washerDetail.getWasherStatus());
    			 washerDetailResult.setIdentify(EApplication.userInfo.getLoginAccount());
    			 
    			 //更新洗衣信息
    			 homeActivity.wdaManager.updateStatus(washerDetailResult);
    			 
    			 //更新洗衣房信息
    			 notWorkingCount = notWorkingCount < 0 ? 0 : notWorkingCount;
    			 workCount = workCount < 0 ? 0 : workCount;
    			 
    			 if (washerQuary != null) {
    			 washerQuary.setNotWorkingCount(notWorkingCount);
    			 washerQuary.setWorkCount(workCount);
    			 homeActivity.waManager.updateWasher(washerQuary);
    			 }
            	
	    		//通知洗衣列表更新
	    		Intent listIntent = new Intent();
	    		// 设置action
	    		listIntent.setAction("com.washList.state");
	    		// 发送广播
	    		homeActivity.sendBroadcast(listIntent);	
	    		
	    		//通知洗衣状态更新
				Bundle bundle = new Bundle();
				bundle.putSerializable("washerDetail", washerDetailResult); 
				Intent newIntent = new Intent();
				newIntent.putExtras(bundle);
				newIntent.setAction("com.washDetail.state");
				homeActivity.sendBroadcast(newIntent);
            }else{
            	//解析MessageInfo
            	MessageInfo message = GsonUtils.jsonToObject(messge,MessageInfo.class);
            	homeActivity.msgInfoNotification(message);
            }
        }
    }
}
