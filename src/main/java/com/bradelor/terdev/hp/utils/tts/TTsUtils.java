/*
 * Wraps the Baidu SpeechSynthesizer for online text-to-speech. Callers take the shared object from
 * getI, call initialTts once with a Context, and then call speak or pause, which go straight to
 * the synthesizer. initialTts must run first, because the synthesizer field stays null until then.
 * Every synthesis and playback event reaches the inner MessageListener, which only writes it to
 * the log under one tag, so progress and errors are never passed back to the caller.
 */
package com.bradelor.terdev.hp.utils.tts;

import android.content.Context;
import android.util.Log;

import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;

public class TTsUtils {

    private static final String TAG = "SpeakVoiceUtil";
    private static TTsUtils instance = null;
    /**
     * 语音合成服务的 AppID
     */
    protected  String appId = "YOUR_APP_ID";

    /**
     * 语音合成服务的 AK， SK
     */
    protected  String appKey = "YOUR_API_KEY";
    protected  String secretKey = "YOUR_SECRET_KEY";

    /**
     * Creates the instance lazily on the first call and returns that same object on every later
     * call.
     */
    public static TTsUtils getI() {
        if (instance == null) {
            instance = new TTsUtils();
        }
        return instance;
    }

    /**
     * 文本朗读类
     */
    private SpeechSynthesizer synthesizer;

    /**
     * Credentials, the auth call and the audio parameters are all set before initTts, so
     * initialization is the last step and runs with everything already in place.
     */
    public void initialTts(Context context) {
        synthesizer = SpeechSynthesizer.getInstance();
        synthesizer.setContext(context);// 设置当前上下文

        // 获取语音合成文本的回调
        synthesizer.setSpeechSynthesizerListener(new MessageListener());

        // 设置合成文本的APPID， APIKEY， SECRET KEY
        synthesizer.setAppId(appId);
        synthesizer.setApiKey(appKey, secretKey);


        // 授权检测 联网授权
        synthesizer.auth(TtsMode.ONLINE);
        // 设置音频编码、采样率及发音人
        synthesizer.setParam(SpeechSynthesizer.PARAM_AUDIO_ENCODE, SpeechSynthesizer.AUDIO_ENCODE_PCM);

        synthesizer.setParam(SpeechSynthesizer.PARAM_AUDIO_RATE, SpeechSynthesizer.AUDIO_BITRATE_PCM);
        synthesizer.setParam(SpeechSynthesizer.PARAM_SPEAKER, "0");
        // 合成器初始化
        synthesizer.initTts(TtsMode.ONLINE);
    }

    /**
     * The text is passed on unchanged; the outcome shows up only as MessageListener log lines.
     */
    public void speak(String str) {
        synthesizer.speak(str);
    }

    public void pause() { synthesizer.pause();}

    /**
     * 语音合成监听器
     */

    private class MessageListener implements SpeechSynthesizerListener {

        /**
         * 合成开始回调
         */
        @Override
        public void onSynthesizeStart(String s) {
            Log.i(TAG, "onSynthesizeStart合成启动:返回码="+s);
        }

        /**
         * 合成回调
         *
         * @param utteranceId
         *            合成的语句的id
         * @param speechData
         *            合成的音频数据
         * @param progress
         *            合成进度
         */
        @Override
        public void onSynthesizeDataArrived(String utteranceId, byte[] speechData, int progress) {
            // Progress is logged for each audio chunk as it arrives; the audio bytes themselves
            // are not kept here.
            Log.i(TAG, "onSynthesizeDataArrived合成数据到达:返回码="+utteranceId+"; 字节="+speechData+"; current="+progress);
        }

        /**
         * 合成结束回调
         */
        @Override
        public void onSynthesizeFinish(String s) {
            Log.i(TAG, "onSynthesizeFinish合成完成:返回码="+s);
        }

        /**
         * 播放开始回调
         */
        @Override
        public void onSpeechStart(String s) {
            Log.i(TAG, "onSpeechStart语音开始:返回码="+s);
        }

        /**
         * 播放进度回调
         *
         * @param progress
         *            播放进度
         */
        @Override
        public void onSpeechProgressChanged(String utteranceId, int progress) {
            Log.i(TAG, "onSpeechProgressChanged语音播放中:返回码="+utteranceId+"; current="+progress);
        }

        /**
         * 播放结束回调
         */
        @Override
        public void onSpeechFinish(String s) {
            Log.i(TAG, "onSpeechFinish语音播放结束:返回码="+s);
        }

        @Override
        public void onError(String s, SpeechError speechError) {
            // Errors are only logged, and nothing is reported back to whoever called speak.
            Log.e(TAG, "onError异常:返回码="+s+"; SpeechError="+speechError);
        }
    }
}
