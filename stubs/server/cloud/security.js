// Replacement for the app's backend (a stand-in): device attestation. The app asks for a nonce, has the device attest it
// and posts the attestation body back. DeviceNonce: user, nonce, used, trusted, response.
const { define, ok, fail, master, currentUser, randomToken, privateObject, settings } = require('./lib');

const APP_PACKAGE = 'com.valriza.pocketpay';

define('create_user_nonce', async (p, req) => {
  const user = await currentUser(req);
  const nonce = randomToken();
  await privateObject('DeviceNonce', { user, nonce, used: false }).save(null, master);
  return { nonce, package: APP_PACKAGE, cert: settings.hash };
});

/** Trusted when the attested nonce is this user's unused one and the body vouches for the app on an intact device. */
define('validate_nonce', async ({ nonce, google_response: response }, req) => {
  const user = await currentUser(req);
  const stored = await new Parse.Query('DeviceNonce').equalTo('user', user).equalTo('nonce', String(nonce))
    .equalTo('used', false).first(master);
  if (!stored) return fail('INVALID_NONCE', 'El nonce no es válido');
  let body;
  try { body = JSON.parse(response); } catch (err) { body = {}; }
  const attested = body.nonce && Buffer.from(body.nonce, 'base64').toString('utf8');
  const trusted = attested === stored.get('nonce') && body.ctsProfileMatch === true && body.basicIntegrity === true
    && (!body.apkPackageName || body.apkPackageName === APP_PACKAGE);
  await stored.save({ used: true, trusted, response: body }, master);
  await user.save({ trustedDevice: trusted }, master);
  return ok(trusted);
});
