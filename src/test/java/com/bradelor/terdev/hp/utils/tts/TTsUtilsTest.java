package com.bradelor.terdev.hp.utils.tts;

import static org.junit.Assert.assertTrue;

import com.bradelor.terdev.hp.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

public class TTsUtilsTest extends AppTest {

    private static List<String> callbacks() {
        List<String> names = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SpeakVoiceUtil")) {
            names.add(item.msg.substring(0, item.msg.indexOf(':')));
        }
        return names;
    }

    @Test
    public void speakAfterInitialTtsReachesTheListener() {
        TTsUtils.getI().initialTts(RuntimeEnvironment.getApplication());
        TTsUtils.getI().speak("您的手表电量低");
        waitFor(() -> callbacks().contains("onSpeechFinish语音播放结束"));
        assertTrue(callbacks().contains("onSpeechStart语音开始"));
    }
}
