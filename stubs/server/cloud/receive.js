// Replacement for the app's backend (a stand-in): requests for money (charges and links), promo codes, merchant links
// and the user's CLABE for SPEI cash-in. Charges are `transaction` objects (see history.js) of type "request".
const crypto = require('crypto');
const { define, ok, fail, master, currentUser, findUserByPhone, privateObject, data } = require('./lib');

const MIN_AMOUNT = 5;
const MAX_AMOUNT = 99999;
// A plain one-pixel image that stands in for a promotion's art.
const PROMO_IMAGE = 'iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGOQyd0DAAHuAUb/v4zHAAAAAElFTkSuQmCC';
const nameOf = (user) => [user.get('firstName'), user.get('lastName')].filter(Boolean).join(' ');
const money = (n) => `$${Number(n).toLocaleString('es-MX', { minimumFractionDigits: 2, maximumFractionDigits: 2 })}`;
const refuse = (message) => { throw new Parse.Error(Parse.Error.SCRIPT_FAILED, message); };

function checkAmount(amount) {
  const value = Math.round(Number(amount) * 100) / 100;
  if (!(value >= MIN_AMOUNT && value <= MAX_AMOUNT)) refuse(`El monto debe ser de ${money(MIN_AMOUNT)} a ${money(MAX_AMOUNT)}`);
  return value;
}

/** An 18-digit CLABE of the STP range 646 180 with its check digit (weights 3, 7, 1). */
function newClabe() {
  const base = `646180${String(crypto.randomInt(1e11)).padStart(11, '0')}`;
  const sum = [...base].reduce((acc, d, i) => acc + ((Number(d) * [3, 7, 1][i % 3]) % 10), 0);
  return base + ((10 - (sum % 10)) % 10);
}

/** The user's own CLABE for SPEI deposits, given on first use. */
async function clabeOf(user) {
  if (!user.get('clabe')) await user.save({ clabe: newClabe() }, master);
  return user.get('clabe');
}

/** A charge the other user (by id, email or phone) sees among their movements and pays with payToAny (user2request). */
define('requestChargeForUser', async ({ amount, description, category, userId, userEmail, userPhone }, req) => {
  const user = await currentUser(req);
  const value = checkAmount(amount);
  const users = () => new Parse.Query(Parse.User);
  const payer = (userId && await users().get(String(userId), master).catch(() => undefined))
    || (userEmail && await users().equalTo('email', String(userEmail).toLowerCase()).first(master))
    || (userPhone && await findUserByPhone(userPhone));
  if (!payer) refuse('No encontramos al usuario al que quieres cobrar');
  if (payer.id === user.id) refuse('No puedes cobrarte a ti mismo');
  const charge = await privateObject('transaction', {
    transactionType: 'request', status: 'pending', amount: value, payerFee: 0, description: description || '', category,
    receiverId: user.id, receiverName: nameOf(user), receiverImageLink: user.get('urlImageProfile'),
    payerId: payer.id, payerName: nameOf(payer), payerImageLink: payer.get('urlImageProfile'),
  }).save(null, master);
  return { chargeId: charge.id };
});

/** A charge without payer: whoever opens its link claims it (claimChargeWithId) and can pay it; the message carries the link for a chat. */
define('requestLink', async ({ amount, source, phone }, req) => {
  const user = await currentUser(req);
  const value = checkAmount(amount);
  const charge = await privateObject('transaction', {
    transactionType: 'request', status: 'pending', amount: value, payerFee: 0, description: 'Cobro por enlace',
    receiverId: user.id, receiverName: nameOf(user), receiverImageLink: user.get('urlImageProfile'), source, phone,
  }).save(null, master);
  const url = `https://swap.mx/claimTransaction?id=${charge.id}`;
  await charge.save({ url }, master);
  return { amount: value, message: `${nameOf(user)} te cobra ${money(value)} con PocketPay: ${url}`, url };
});

/** A code of data/promo-codes.json, stored with its image on first use. */
async function promoOf(code) {
  const known = data('promo-codes.json')[code];
  if (!known) return undefined;
  const stored = await new Parse.Query('PromoCode').equalTo('code', code).first(master);
  if (stored) return stored;
  const image = await new Parse.File(`promo-${code.toLowerCase()}.png`, { base64: PROMO_IMAGE }).save(master);
  return privateObject('PromoCode', { code, ...known, image }).save(null, master);
}

/** Credits the code's amount to the balance once per user, as a paid movement. */
define('promoCode', async ({ code }, req) => {
  const user = await currentUser(req);
  code = String(code || '').trim().toUpperCase();
  const promo = await promoOf(code);
  if (!promo) refuse('El código promocional no existe');
  if (await new Parse.Query('PromoRedemption').equalTo('code', code).equalTo('userId', user.id).first(master)) {
    refuse('Ya usaste este código promocional');
  }
  const amount = Number(promo.get('amount'));
  await privateObject('PromoRedemption', { code, userId: user.id }).save(null, master);
  user.increment('balance', amount);
  await user.save(null, master);
  await privateObject('transaction', {
    transactionType: 'promo', status: 'paid', amount, payerFee: 0, description: promo.get('text'), payerName: promo.get('name'),
    receiverId: user.id, receiverName: nameOf(user), payedAt: new Date(),
  }).save(null, master);
  return { name: promo.get('name'), code, text: promo.get('text'), amount, image: promo.get('image'), url: promo.get('url') };
});

/** A merchant link (merchant type and its token, data/merchants.json) links the user to that merchant. */
define('joinMerchant', async ({ merchant, merchantId }, req) => {
  const user = await currentUser(req);
  const stored = data('merchants.json')[String(merchant || '')];
  if (!stored || stored.token !== merchantId) return fail('MERCHANT_NOT_FOUND', 'El enlace del comercio no es válido');
  await user.save({ merchant: stored.id }, master);
  return ok({ message: `Ahora eres parte de ${stored.name}` });
});

module.exports = { newClabe, clabeOf };
