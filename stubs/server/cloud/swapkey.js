// Replacement for the app's backend (a stand-in): the SwapKey keyboard's settings and PIN.
// KeyboardPin: user, pin (six digits; only the master key reads it). The user's keyboardPin flag says one exists.
const { define, aesDecrypt, aesEncrypt, sessionIv, ok, fail, master, currentUser, sessionToken, data, privateObject } = require('./lib');

const config = data('config.json');
const invalidPin = () => fail('INVALID_PIN', 'El NIP debe tener 6 dígitos');
const findPin = (user) => new Parse.Query('KeyboardPin').equalTo('user', user).first(master);

/** The PIN the app sent, AES with the session token as IV; null unless it is six digits. */
function sentPin(pin, req) {
  const plain = pin && aesDecrypt(pin, sessionIv(sessionToken(req)));
  return /^\d{6}$/.test(plain || '') ? plain : null;
}

define('getKeyboardConfig', () => ok({ maxInactiveTime: config.keyboard.maxInactiveTime }));

async function savePin(user, plain, stored) {
  await (stored || privateObject('KeyboardPin', { user })).save({ pin: plain }, master);
  await user.save({ keyboardPin: true }, master);
}

define('addKeyboardPin', async ({ pin }, req) => {
  const [user, plain] = [await currentUser(req), sentPin(pin, req)];
  if (!plain) return invalidPin();
  await savePin(user, plain, await findPin(user));
  return ok('Tu NIP de SwapKey quedó guardado');
});

define('changeKeyboardPin', async ({ pin }, req) => {
  const [user, plain] = [await currentUser(req), sentPin(pin, req)];
  const stored = await findPin(user);
  if (!stored) return fail('PIN_NOT_FOUND', 'Aún no tienes NIP de SwapKey');
  if (!plain) return invalidPin();
  await savePin(user, plain, stored);
  return ok('Tu NIP de SwapKey cambió');
});

/** The PIN goes back AES with the session token as IV, as the app sends it. */
define('getKeyboardPin', async (p, req) => {
  const stored = await findPin(await currentUser(req));
  return stored ? ok(aesEncrypt(stored.get('pin'), sessionIv(sessionToken(req)))) : fail('PIN_NOT_FOUND', 'Aún no tienes NIP de SwapKey');
});

define('verifyKeyboardPin', async ({ pin }, req) => {
  const stored = await findPin(await currentUser(req));
  const plain = pin && aesDecrypt(pin, sessionIv(sessionToken(req)));
  return stored && plain === stored.get('pin') ? ok('NIP correcto') : fail('INVALID_PIN', 'El NIP es incorrecto');
});
