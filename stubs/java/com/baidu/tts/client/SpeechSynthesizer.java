/*
 * Stand-in for the Baidu TTS SDK (com.baidu.tts.client), which no registry here serves:
 * one shared synthesizer that keeps its settings and, on speak, reports the utterance's start and
 * finish to its listener on the main thread. No sound is made.
 */
package com.baidu.tts.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    public static final String PARAM_AUDIO_ENCODE = "audio_encode";
    public static final String AUDIO_ENCODE_PCM = "pcm";
    public static final String PARAM_AUDIO_RATE = "audio_rate";
    public static final String AUDIO_BITRATE_PCM = "16000";
    public static final String PARAM_SPEAKER = "speaker";

    private static SpeechSynthesizer instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();
    private Context context;
    private SpeechSynthesizerListener listener;
    private String appId;
    private String apiKey;
    private String secretKey;
    private TtsMode mode;
    private int utterances;

    public static synchronized SpeechSynthesizer getInstance() {
        if (instance == null) {
            instance = new SpeechSynthesizer();
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    public int setAppId(String appId) {
        this.appId = appId;
        return 0;
    }

    public int setApiKey(String apiKey, String secretKey) {
        this.apiKey = apiKey;
        this.secretKey = secretKey;
        return 0;
    }

    public void auth(TtsMode mode) {
    }

    public int setParam(String key, String value) {
        params.put(key, value);
        return 0;
    }

    public int initTts(TtsMode mode) {
        this.mode = mode;
        return 0;
    }

    /** Reports start and finish of the utterance, or an error when initTts has not run. */
    public int speak(final String text) {
        final String id = String.valueOf(utterances++);
        final SpeechSynthesizerListener l = listener;
        if (l == null) {
            return -1;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (mode == null || text == null || text.isEmpty()) {
                    l.onError(id, new SpeechError(-1, mode == null ? "not initialised" : "empty text"));
                    return;
                }
                l.onSynthesizeStart(id);
                l.onSynthesizeFinish(id);
                l.onSpeechStart(id);
                l.onSpeechFinish(id);
            }
        });
        return 0;
    }

    public int pause() {
        return 0;
    }
}
