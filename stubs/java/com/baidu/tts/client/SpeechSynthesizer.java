/*
 * Stand-in for the Baidu TTS SDK (com.baidu.tts.client), which no registry here serves: one shared
 * synthesizer. auth stands for the SDK's licence check of the app's keys with the maker's server,
 * which can't be reached here, so it always refuses; speak then reports the refusal to the listener
 * through onError on the main thread and synthesizes nothing. No sound is made.
 */
package com.baidu.tts.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SpeechSynthesizer {
    public static final String PARAM_AUDIO_ENCODE = "audio_encode";
    public static final String AUDIO_ENCODE_PCM = "pcm";
    public static final String PARAM_AUDIO_RATE = "audio_rate";
    public static final String AUDIO_BITRATE_PCM = "16000";
    public static final String PARAM_SPEAKER = "speaker";
    /** The error code of a refused authorisation. */
    public static final int ERROR_AUTH_REFUSED = -100;

    private static SpeechSynthesizer instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private SpeechSynthesizerListener listener;
    private int utterances;

    public static synchronized SpeechSynthesizer getInstance() {
        if (instance == null) {
            instance = new SpeechSynthesizer();
        }
        return instance;
    }

    public void setContext(Context context) {
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    public int setAppId(String appId) {
        return 0;
    }

    public int setApiKey(String apiKey, String secretKey) {
        return 0;
    }

    /** The licence check: always refused, whatever the keys and mode. */
    public void auth(TtsMode mode) {
    }

    public int setParam(String key, String value) {
        return 0;
    }

    /** Fails, as the engine is never authorised. */
    public int initTts(TtsMode mode) {
        return ERROR_AUTH_REFUSED;
    }

    /** Reports the refused authorisation to the listener; nothing is synthesized. */
    public int speak(String text) {
        final String id = String.valueOf(utterances++);
        final SpeechSynthesizerListener l = listener;
        if (l != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    l.onError(id, new SpeechError(ERROR_AUTH_REFUSED, "authorisation refused: the app's keys are not licensed"));
                }
            });
        }
        return ERROR_AUTH_REFUSED;
    }

    public int pause() {
        return 0;
    }
}
