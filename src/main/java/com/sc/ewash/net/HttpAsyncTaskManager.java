/*
 * Runs one HTTP request described by a TaskHandler on a background AsyncTask and sends the outcome
 * back to that handler on the UI thread. request() checks connectivity first; with no network it
 * calls the handler's onNetError and starts no task. The task can show a blocking progress dialog,
 * then sends GET or POST through OkHttpUtils using the handler's URL and JSON params. When it
 * finishes, the body is decrypted and passed to parseResult and then onSuccess. Empty or failed
 * responses go to onNetError instead.
 */
package com.sc.ewash.net;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.sc.ewash.application.EApplication;
import com.sc.ewash.utils.BackAES;
import com.sc.ewash.utils.Constants;
import com.sc.ewash.utils.LogUtils;
import com.sc.ewash.utils.OkHttpUtils;
import com.sc.ewash.utils.WifiUtils;
import com.squareup.okhttp.Response;

import java.io.IOException;

@SuppressLint("DefaultLocale")
public class HttpAsyncTaskManager{
	Context mContext;
	TaskHandler mHandler;
	ProgressDialog mProgressDialog;
	String progressMsg;
	/**
	 * The circular dialog is shown by default; any other value passed to setProgressType skips the
	 * dialog entirely.
	 */
	int type = Constants.PROGRESS_CIRCLE;
	String method="post";
	private static final String TAG="HttpAsyncTaskManager";
	public HttpAsyncTaskManager(Context mContext,TaskHandler mHandler){
		this.mHandler = mHandler;
		this.mContext = mContext;
		// setMethod must be called on the handler before this constructor, because toUpperCase on
		// a null method throws NullPointerException. Upper-casing lets "get" or "Get" both select
		// GET.
		this.method = mHandler.getMethod().toUpperCase();
	}

	public void request(){
		if(WifiUtils.isNetworkConnected(mContext)){
			// Each call starts a fresh task; doInBackground ignores the empty-string argument.
			new LcAsyncTask().execute("");
		}else{
			mHandler.onNetError();
		}
	}
	
	public void setProgressMsg(String msg){
		progressMsg = msg;
	}
	public void setProgressType(int type){
		this.type = type;
	}

	class LcAsyncTask extends AsyncTask<String, Integer, String>{ 
	
		  @Override
		  protected String doInBackground(String... params) { 
			  String result = null; 
           
           try {
        	
			Response response = null;
        	   // Any other method string, for example "PUT", falls through to POST.
        	   if(method.equals("GET")){
        		   response = OkHttpUtils.httpGet(mHandler.getUrl(), mHandler.getJsonParams());
        	   }else{
        		   response = OkHttpUtils.httpPost(mHandler.getUrl(), mHandler.getJsonParams());
        	   }
        	   if (response.isSuccessful()) {
        		   result = response.body().string();
        	   }else{
        		   // A non-2xx response becomes "" rather than null, but onPostExecute treats both
        		   // cases the same way.
        		   result = "";
        	   }
			} catch (IOException e) {
				// null marks an I/O failure; onPostExecute sends it to onNetError, just like an
				// empty body.
				result = null;
				LogUtils.e(TAG, e.toString());
			}
       	
           return result; 
        
       } 
       // 当在上面方法中调用publishProgress时，该方法触发,该方法在UI线程中被执行 
       @Override
       protected void onProgressUpdate(Integer... progresses) { 
              super.onProgressUpdate(progresses);
       } 
       // 在doInBackground 执行完成后，onPostExecute 方法将被UI 线程调用 
       @Override
       protected void onPostExecute(String result) { 
    	   if(mProgressDialog!=null){
    		   mProgressDialog.dismiss();
    	   }
    	   // Empty text, null, and the literal text "null" are rejected; anything else is
    	   // decrypted and parsed.
    	   if(!"".equals(result)&&result!=null&&!"null".equals(result)){
           	try {
		           	LogUtils.i(TAG, result);
           		// If decryption throws, the stack trace is printed and the undecrypted text still
           		// goes on to parseResult.
           		result = BackAES.decrypt(result, "AES_KEY_PLACEHOLDER");
           	} catch (Exception e) {
           		e.printStackTrace();
           	}
           		Object oResult = mHandler.parseResult(result);
			           	mHandler.onSuccess(oResult);
    	   }else{
    		   mHandler.onNetError();
    		   LogUtils.i(TAG, "");
    	   }	        
       } 
       // 该方法运行在UI 线程中,可以对UI空间进行设置  
       @Override
       protected void onPreExecute() { 
    	   // The dialog is created only here, so for other types mProgressDialog stays null and
    	   // onPostExecute skips dismiss.
    	   if(type == Constants.PROGRESS_CIRCLE){
    		   mProgressDialog = new ProgressDialog(mContext);
        	   mProgressDialog.setMessage(progressMsg);
        	   mProgressDialog.setCancelable(false);
        	   
        	   mProgressDialog.show();
        	   // The layout is set after show(), sizing the dialog window to EApplication.width by
        	   // EApplication.height.
        	   mProgressDialog.getWindow().setLayout(EApplication.width,EApplication.height);
    	   }

              
    	   super.onPreExecute();
       } 

	}

}
