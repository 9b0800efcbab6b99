/*
 * Builds and checks signed JWTs with the auth0 library, carrying a caller-supplied map under one
 * fixed claim name. token stamps the issuer, issue time and expiry, then signs.
 * verityAndDecryptToken builds a verifier for the same algorithm and issuer and returns that claim
 * as a map, so both calls must use matching algorithm and issuer values.
 */
package encrypt;

import com.auth0.jwt.JWT;
import com.auth0.jwt.JWTCreator;
import com.auth0.jwt.JWTVerifier;
import com.auth0.jwt.algorithms.Algorithm;
import com.auth0.jwt.interfaces.DecodedJWT;

import java.util.Date;
import java.util.Map;

/**
 * 认证信息
 */
public class TokenUtil {
    /**
     * Both methods write and read the payload under this name, so it must stay the same on both
     * sides.
     */
    private final static String TOKEN_INFO_KEY = "info";

    /**
     * 创建Token
     *
     * @param algorithm  加密算法
     * @param header     header部分
     * @param issuer     签发者
     * @param expireTime 过期时间
     * @param infos      要存储的认证信息
     * @return Token
     */
    public static String token(Algorithm algorithm,
                               Map<String, Object> header,
                               String issuer,
                               Long expireTime,
                               Map<String, Object> infos) {
        JWTCreator.Builder builder = JWT.create();
        builder.withHeader(header);

        builder.withIssuer(issuer);
        Date issueDate = new Date();
        // expireTime is in milliseconds added to now, e.g. 3600000 expires one hour after issue; a
        // null expireTime throws NullPointerException when unboxed.
        Date expireDate = new Date(issueDate.getTime() + expireTime);
        builder.withIssuedAt(issueDate);
        builder.withExpiresAt(expireDate);

        builder.withClaim(TOKEN_INFO_KEY, infos);

        return builder.sign(algorithm);
    }


    /**
     * 校验Token 并解密Token
     *
     * @param token     Token
     * @param algorithm 加密算法
     * @param issuer    签发者
     * @return 存储的认证信息
     */
    public static Map<String, Object> verityAndDecryptToken(String token,
                                                                   Algorithm algorithm,
                                                                   String issuer) {
        JWTVerifier verifier = JWT.require(algorithm)
                .withIssuer(issuer)
                .build();

        // verify throws if the signature, issuer or expiry check fails, so the claim is only read
        // from a token that passed.
        DecodedJWT decodedJwt = verifier.verify(token);
        return decodedJwt.getClaim(TOKEN_INFO_KEY).asMap();
    }
}
