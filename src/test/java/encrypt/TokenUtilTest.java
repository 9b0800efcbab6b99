/*
 * Tests TokenUtil with one shared HMAC256 algorithm, header and claim map. A fresh token must
 * verify back to exactly its claims. A wrong issuer, a different secret or a negative lifetime
 * must each raise its own java-jwt exception.
 */
package encrypt;

import com.auth0.jwt.algorithms.Algorithm;
import com.auth0.jwt.exceptions.IncorrectClaimException;
import com.auth0.jwt.exceptions.SignatureVerificationException;
import com.auth0.jwt.exceptions.TokenExpiredException;
import org.junit.jupiter.api.Test;

import java.util.Map;

import static org.junit.jupiter.api.Assertions.*;

class TokenUtilTest {

    private static final Algorithm ALGORITHM = Algorithm.HMAC256("secret");
    private static final Map<String, Object> HEADER = Map.of("typ", "JWT");
    private static final Map<String, Object> INFOS = Map.of("userId", "42", "role", "admin");

    @Test
    void tokenThenVerifyGivesBackInfos() {
        String token = TokenUtil.token(ALGORITHM, HEADER, "issuer", 60_000L, INFOS);
        // Exact map equality means the decoded result carries only the custom claims, with no
        // issuer or expiry entries.
        assertEquals(INFOS, TokenUtil.verityAndDecryptToken(token, ALGORITHM, "issuer"));
    }

    @Test
    void verifyRefusesWrongIssuerWrongSecretAndExpiredToken() {
        String token = TokenUtil.token(ALGORITHM, HEADER, "issuer", 60_000L, INFOS);
        assertThrows(IncorrectClaimException.class,
                () -> TokenUtil.verityAndDecryptToken(token, ALGORITHM, "other"));
        assertThrows(SignatureVerificationException.class,
                () -> TokenUtil.verityAndDecryptToken(token, Algorithm.HMAC256("other"), "issuer"));
        // A negative lifetime gives a token that is already expired when it is verified.
        String expired = TokenUtil.token(ALGORITHM, HEADER, "issuer", -1_000L, INFOS);
        assertThrows(TokenExpiredException.class,
                () -> TokenUtil.verityAndDecryptToken(expired, ALGORITHM, "issuer"));
    }

}
