package v.captcha;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stub.TestServers;

class CaptchaVerifierTest {

    @BeforeAll
    static void servers() throws Exception {
        TestServers.start();
    }

    @Test
    void aWrongAnswerFailsAndLoadsANewChallengeWhoseRightAnswerReturnsItsKey() throws Exception {
        CompletableFuture<String> verified = CompletableFuture.supplyAsync(() -> CaptchaVerifier.showCaptcha(null));
        String wrong = CaptchaSolver.answerOpenDialog(null, false);
        String right = CaptchaSolver.answerOpenDialog(wrong, true);
        assertNotEquals(wrong, right);
        assertEquals(right, verified.get(20, TimeUnit.SECONDS));
    }

    @Test
    void eachKindOfChallengeHandsOnItsCaptchaKeyOncePassed() throws Exception {
        ChallengeApi api = new ChallengeApi(System.getProperty("captcha.url") + "/");
        List<String> tokens = new ArrayList<>();
        CaptchaCallback callback = new CaptchaCallback() {
            public void onToken(String token) {
                tokens.add(token);
            }

            public void onRefresh() {
                tokens.add("refresh");
            }
        };
        List<String> keys = new ArrayList<>();
        for (ChallengeType type : ChallengeType.values()) {
            Challenge challenge = api.fetchChallenge(type.typeId);
            keys.add(challenge.captchaKey);
            JPanel[] panel = new JPanel[1];
            SwingUtilities.invokeAndWait(() -> {
                panel[0] = type == ChallengeType.SLIDE ? new SlidePanel(api, callback)
                        : type == ChallengeType.ROTATE ? new RotatePanel(api, callback) : new ChallengePanel(api, callback);
                if (panel[0] instanceof SlidePanel) {
                    ((SlidePanel) panel[0]).loadChallenge(challenge);
                } else if (panel[0] instanceof RotatePanel) {
                    ((RotatePanel) panel[0]).loadChallenge(challenge);
                } else {
                    ((ChallengePanel) panel[0]).setChallenge(challenge);
                }
            });
            CaptchaSolver.answer(panel[0], challenge, true);
            for (int i = 0; i < 100 && tokens.size() < keys.size(); i++) {
                Thread.sleep(50);
                SwingUtilities.invokeAndWait(() -> { });
            }
        }
        api.close();
        assertEquals(keys, tokens);
    }
}
