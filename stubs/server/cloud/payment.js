// Replacement for the app's backend (a stand-in): sending money (payToAny and its fee), contacts who have an account,
// saved receivers (Recipient: user, name, alias, image, account, bin, last4, type, bank, status), QR and link look-ups,
// images and the PEP cash-out. Every payment is one `transaction` (see history.js), the movement of payer and receiver.
const {
  define, ok, fail, master, currentUser, sessionToken, aesDecrypt, sessionIv, findUserByPhone, phone10, compact, data,
  privateObject, photoOf,
} = require('./lib');
const { isValidTransactionalSession } = require('./password');
const { luhn, isValidClabe } = require('./cards');

const CARD_FEE_RATE = 0.03; // paying with a debit or credit card
const SPEI_FEE = 5; // sending to a bank account or card outside PocketPay
const round2 = (n) => Math.round(Number(n) * 100) / 100;
const money = (n) => `$${Number(n || 0).toLocaleString('es-MX', { minimumFractionDigits: 2, maximumFractionDigits: 2 })}`;
const nameOf = (user) => [user.get('firstName'), user.get('lastName')].filter(Boolean).join(' ');
const digits = (s) => String(s || '').replace(/\D/g, '');
const isAccount = (n) => isValidClabe(n) || (n.length === 16 && luhn(n));
const refusal = (code, message) => Object.assign(new Error(message), { envelope: fail(code, message) });
const defineE = (name, handler) => define(name, (p, req) => handler(p, req).catch((e) => {
  if (e.envelope) return e.envelope;
  throw e;
}));
const byId = (className, id) => (id ? new Parse.Query(className).get(String(id), master).catch(() => undefined) : undefined);
const ownRecipient = async (user, id) => {
  const r = await byId('Recipient', id);
  return r && r.get('user').id === user.id ? r : undefined;
};

function feeFor(amount, byCard, external) {
  return round2((byCard ? amount * CARD_FEE_RATE : 0) + (external ? SPEI_FEE : 0));
}

/** Bank and kind of an 18-digit CLABE or a 16-digit card number. */
function accountInfo(number) {
  const banks = data('banks.json');
  if (number.length === 18) return { type: 'CLABE', bank: (banks.clabe[number.slice(0, 3)] || { bank: 'Banco' }).bank };
  return { type: 'CARD', bank: (banks.bins[number.slice(0, 6)] || { bank: 'Banco' }).bank };
}

define('getPaymentFee', async ({ receiverId, amount, cardType }, req) => {
  const user = await currentUser(req);
  const id = String(receiverId || '');
  const external = /^\d{16}$|^\d{18}$/.test(id) || !!(await ownRecipient(user, id));
  return feeFor(round2(amount), /^(debit|credit)$/i.test(String(cardType || '')), external);
});

/** Who is paying: the balance, one of the user's cards or CLABE accounts, or a group the user administers. */
async function sourceOf(kind, payerInfo, user) {
  if (kind === 'user') return { kind, balance: user, name: nameOf(user) };
  if (kind === 'card') {
    const card = await new Parse.Query('Card').equalTo('user', user).get(String(payerInfo), master).catch(() => undefined)
      || await new Parse.Query('Account').equalTo('user', user).get(String(payerInfo), master).catch(() => undefined);
    if (!card) throw refusal('SOURCE_NOT_FOUND', 'No encontramos el método de pago');
    if (card.get('status') !== 'verified') throw refusal('FAIL_CHARGE', 'Valida tu tarjeta para pagar con ella');
    const subtype = card.get('subtype');
    return {
      kind, byCard: !!subtype, name: nameOf(user),
      fields: compact({ cardType: subtype || 'clabe', cardBrand: card.get('brand'), last4: String(card.get('mask') || '').slice(-4) }),
    };
  }
  if (kind === 'group') {
    const group = await byId('SwapGroup', payerInfo);
    if (!group || !(group.get('administrators') || []).includes(user.id)) throw refusal('SOURCE_NOT_FOUND', 'Solo los administradores pueden pagar con el saldo del grupo');
    return { kind, balance: group, name: group.get('name'), fields: { payerGroupId: group.id } };
  }
  throw refusal('INVALID_TYPE', 'Tipo de pago no soportado');
}

/** Who is paid: a user (by id, phone or email), a group, a charge, or an account outside PocketPay. */
async function targetOf(kind, p, user, req) {
  const info = String(p.receiverInfo || '');
  if (['user', 'phone', 'email'].includes(kind)) {
    const other = kind === 'user' ? await byId(Parse.User, info)
      : kind === 'phone' ? await findUserByPhone(info)
        : await new Parse.Query(Parse.User).equalTo('email', info.toLowerCase()).first(master);
    if (!other) throw refusal('USER_NOT_FOUND', 'El destinatario no tiene cuenta PocketPay');
    // Paying oneself from a card is a cash-in to the own balance (ManageBalance "Con tarjeta").
    if (other.id === user.id && p.transactionType !== 'card2user') throw refusal('INVALID_RECEIVER', 'No puedes enviarte dinero a ti mismo');
    return { credit: other, fields: { receiverId: other.id, receiverName: nameOf(other) } };
  }
  if (kind === 'group') {
    const group = await byId('SwapGroup', info);
    if (!group || !(group.get('members') || []).includes(user.id)) throw refusal('GROUP_NOT_FOUND', 'No encontramos el grupo');
    return { credit: group, fields: { receiverGroupId: group.id, receiverGroupName: group.get('name') } };
  }
  if (kind === 'request') {
    const charge = await byId('transaction', info);
    if (!charge || charge.get('transactionType') !== 'request' || charge.get('status') !== 'pending'
      || (charge.get('payerId') && charge.get('payerId') !== user.id) || charge.get('receiverId') === user.id) {
      throw refusal('CHARGE_NOT_FOUND', 'Este cobro ya no se puede pagar');
    }
    if (round2(p.amount) !== round2(charge.get('amount'))) throw refusal('INVALID_AMOUNT', `El cobro es de ${money(charge.get('amount'))}`);
    return { credit: await byId(Parse.User, charge.get('receiverId')), charge, fields: {} };
  }
  // A keyboard payment goes to whoever opens the link the keyboard writes in the chat.
  if (kind === 'swapkey') return { fields: { receiverName: p.receiverName || 'SwapKey' } };
  let number;
  let name = p.receiverName;
  if (kind === 'recipient') {
    const recipient = await ownRecipient(user, info);
    if (!recipient) throw refusal('RECIPIENT_NOT_FOUND', 'No encontramos el destinatario');
    number = recipient.get('account');
    name = recipient.get('alias') || recipient.get('name');
  } else if (kind === 'spei' || kind === 'card') {
    number = digits(kind === 'spei' ? aesDecrypt(info, sessionIv(sessionToken(req))) : info);
  } else {
    throw refusal('INVALID_TYPE', 'Tipo de pago no soportado');
  }
  if (!isAccount(number)) throw refusal('INVALID_ACCOUNT', 'La CLABE o el número de tarjeta no es válido');
  return { external: true, fields: { receiverName: name || `Cuenta ${number.slice(-4)}`, receiverAccount: number.slice(-4), receiverBank: accountInfo(number).bank } };
}

/** Moves amount + fee out of the source and amount into the receiver, as one paid movement of both. */
defineE('payToAny', async (p, req) => {
  const user = await currentUser(req);
  if (!isValidTransactionalSession(user, sessionToken(req), p.transactionalSession)) {
    return fail('INVALID_TX_TOKEN', 'No pudimos autorizar la operación');
  }
  const [from, to] = String(p.transactionType || '').split('2');
  const amount = round2(p.amount);
  if (!(amount > 0)) return fail('INVALID_AMOUNT', 'El monto no es válido');
  const source = await sourceOf(from, p.payerInfo, user);
  const target = await targetOf(to, p, user, req);
  const fee = feeFor(amount, source.byCard, target.external);
  if (source.balance) {
    const available = Number(source.balance.get('balance') || 0);
    if (available < amount + fee) return fail('INSUFFICIENT_FUNDS', `Tu saldo de ${money(available)} no alcanza para este pago`);
    source.balance.set('balance', round2(available - amount - fee));
  }
  if (target.credit) target.credit.set('balance', round2(Number(target.credit.get('balance') || 0) + amount));
  const tx = target.charge || privateObject('transaction', { transactionType: p.transactionType, description: p.description || '' });
  tx.set(compact({
    ...source.fields, ...target.fields, payerId: user.id, payerName: source.name, amount, payerFee: fee, status: 'paid',
    payedAt: new Date(), category: p.category, authentication: p.authentication, deviceId: p.deviceId,
    latitude: p.latitude, longitude: p.longitude,
  }));
  await Parse.Object.saveAll([tx, source.balance, target.credit].filter(Boolean), master);
  if (to === 'swapkey') await tx.save({ url: `https://swap.mx/claimTransaction?id=${tx.id}` }, master);
  // The reply carries only what api/parse/model/Transaction.fromParseObject reads (image links there must be Image objects).
  // Its class is not 'transaction': the app copies it into a new Transaction of the same objectId, and the app's local
  // datastore refuses a second 'transaction' object under a known id.
  const keys = ['payerName', 'payerId', 'receiverId', 'receiverName', 'receiverGroupId', 'receiverGroupName', 'cardType',
    'cardBrand', 'payerFee', 'amount', 'status', 'url'];
  const photo = user.get('urlImageProfile');
  return ok({
    __type: 'Object', className: 'Payment', objectId: tx.id, ...compact(Object.fromEntries(keys.map((k) => [k, tx.get(k)]))),
    // fromParseObject always reads a card type and the payer's picture as an Image (its file under "high").
    cardType: tx.get('cardType') || 'balance',
    payerImageLink: { __type: 'Object', className: 'Image', ...(photo ? { high: { __type: 'File', name: 'profile.jpg', url: photo } } : {}) },
    message: `Enviaste ${money(amount)} a ${tx.get('receiverGroupName') || tx.get('receiverName')}`,
  });
});

const contactOf = (u) => compact({ userId: u.id, firstName: u.get('firstName') || '', lastName: u.get('lastName') || '', image: photoOf(u) });

/** The users the caller paid, latest first. */
define('getFrequentUsers', async (p, req) => {
  const user = await currentUser(req);
  const paid = await new Parse.Query('transaction').equalTo('payerId', user.id).equalTo('status', 'paid')
    .descending('createdAt').limit(200).find(master);
  const ids = [...new Set(paid.map((t) => t.get('receiverId')).filter((id) => id && id !== user.id))].slice(0, 20);
  const users = ids.length ? await new Parse.Query(Parse.User).containedIn('objectId', ids).find(master) : [];
  return ids.map((id) => users.find((u) => u.id === id)).filter(Boolean).map(contactOf);
});

/** The address-book phones and emails that belong to an account, each with the phone or email as the app sent it. */
define('getSwapUsers', async ({ contacts }, req) => {
  const user = await currentUser(req);
  const list = (Array.isArray(contacts) ? contacts : []).map(String);
  const emails = list.filter((c) => c.includes('@')).map((c) => c.trim().toLowerCase());
  const phones = list.filter((c) => !c.includes('@') && phone10(c).length === 10);
  // An empty containedIn matches users without the field here, so only non-empty lists are asked.
  const queries = [
    phones.length && new Parse.Query(Parse.User).containedIn('username', phones.map(phone10)),
    emails.length && new Parse.Query(Parse.User).containedIn('email', emails),
  ].filter(Boolean);
  const found = queries.length ? await Parse.Query.or(...queries).limit(1000).find(master) : [];
  return found.filter((u) => u.id !== user.id).map((u) => ({
    ...contactOf(u), email: u.get('email') || '', phone: phones.find((c) => phone10(c) === u.get('username')) || '',
  }));
});

/** A scanned QR (a user id, or JSON with userId and optional amount and description) or a send-money link's idUser. */
define('getUserWithQR', async ({ qr }, req) => {
  await currentUser(req);
  let code = { userId: String(qr || '') };
  try {
    const json = JSON.parse(qr);
    if (json && typeof json === 'object') code = json;
  } catch (err) { /* a plain user id */ }
  const other = await byId(Parse.User, code.userId);
  if (!other) throw new Parse.Error(Parse.Error.SCRIPT_FAILED, 'No se encontró el usuario');
  return compact({ ...contactOf(other), amount: code.amount, description: code.description });
});

// ---- Saved receivers (job 16); getRecipients is in user.js ----

async function imageUrl(imageId) {
  const image = await byId('Image', imageId);
  return image && image.get('high') ? image.get('high').url() : undefined;
}

async function recipientFields(p, req) {
  const number = digits(aesDecrypt(p.account, sessionIv(sessionToken(req))));
  if (!isAccount(number)) throw refusal('INVALID_ACCOUNT', 'La CLABE o el número de tarjeta no es válido');
  return { account: number, bin: number.slice(0, 6), last4: number.slice(-4), ...accountInfo(number) };
}

defineE('saveRecipient', async (p, req) => {
  const user = await currentUser(req);
  if (!String(p.name || '').trim()) return fail('INVALID_NAME', 'Captura el nombre del destinatario');
  const recipient = await privateObject('Recipient', {
    user, name: String(p.name).trim(), alias: p.alias, imageId: p.imageId, image: await imageUrl(p.imageId),
    status: 'ACTIVE', ...(await recipientFields(p, req)),
  }).save(null, master);
  return ok({ recipientId: recipient.id, message: 'Guardamos tu destinatario' });
});

const answer = (recipientId, message, error) => ({ ...(error ? fail(...error) : ok()), data: { recipientId: recipientId || '', message } });

define('updateRecipient', async (p, req) => {
  const recipient = await ownRecipient(await currentUser(req), p.recipientId);
  if (!recipient) return answer(p.recipientId, 'No encontramos el destinatario', ['RECIPIENT_NOT_FOUND', 'No encontramos el destinatario']);
  try {
    recipient.set(compact({
      name: String(p.name || '').trim() || undefined, alias: p.alias, imageId: p.imageId, image: await imageUrl(p.imageId),
      ...(p.account ? await recipientFields(p, req) : {}),
    }));
  } catch (e) {
    if (!e.envelope) throw e;
    return answer(recipient.id, e.message, ['INVALID_ACCOUNT', e.message]);
  }
  await recipient.save(null, master);
  return answer(recipient.id, 'Actualizamos tu destinatario');
});

define('deleteRecipient', async ({ recipientId }, req) => {
  const recipient = await ownRecipient(await currentUser(req), recipientId);
  if (!recipient) return answer(recipientId, 'No encontramos el destinatario', ['RECIPIENT_NOT_FOUND', 'No encontramos el destinatario']);
  await recipient.destroy(master);
  return answer(recipientId, 'Eliminamos tu destinatario');
});

/** An uploaded photo (receiver, profile, group or identity document), kept as an Image with its file under "high". */
define('uploadImageBase64', async ({ imageBase64, documentType }, req) => {
  const user = await currentUser(req);
  if (!imageBase64) return fail('INVALID_IMAGE', 'No recibimos la imagen');
  const file = await new Parse.File(`${String(documentType || 'image').toLowerCase()}.jpg`, { base64: String(imageBase64) }).save(master);
  const image = await privateObject('Image', { user, documentType, high: file }).save(null, master);
  return ok({ objectId: image.id, url: file.url() });
});

// ---- PEP cash-out (job 22): a politically exposed person sends the whole balance to an own card or CLABE ----

function pepInfo(user) {
  const sent = user.get('pepCashOut');
  if (sent) {
    return ok({
      title: 'Retiro en proceso', status: 'PENDING', maskedReceiver: sent.maskedReceiver,
      message: `Enviamos tu saldo de ${money(sent.amount)} a la cuenta ${sent.maskedReceiver}. Puede tardar hasta 3 días hábiles.`,
    });
  }
  return ok({
    title: 'Retirar tu saldo', status: 'MISSING',
    message: `Como persona políticamente expuesta no puedes mantener saldo. Indica una tarjeta o CLABE a tu nombre para enviarte ${money(user.get('balance'))}.`,
    alert: { icon: 'iconWarning', message: 'Tu cuenta solo puede retirar su saldo', backgroundColor: '#FFF4E5', messageColor: '#663C00' },
  });
}

define('getInfoPEP', async (p, req) => pepInfo(await currentUser(req)));

defineE('paymentPEP', async (p, req) => {
  const user = await currentUser(req);
  // The PEP screen asks for a new token on a "401" refusal (PepBlockerFragment.processPayToPep).
  if (!isValidTransactionalSession(user, sessionToken(req), p.transactionalSession)) {
    return fail('401', 'No pudimos autorizar la operación');
  }
  if (user.get('pepCashOut')) return fail('ALREADY_SENT', 'Tu saldo ya se envió');
  const number = digits(aesDecrypt(p.receiverInfo, sessionIv(sessionToken(req))));
  if (!isAccount(number)) return fail('INVALID_ACCOUNT', 'La CLABE o el número de tarjeta no es válido');
  const amount = round2(user.get('balance') || 0);
  const maskedReceiver = `**** ${number.slice(-4)}`;
  const tx = privateObject('transaction', {
    transactionType: 'user2spei', status: 'paid', payedAt: new Date(), amount, payerFee: 0, description: 'Retiro de saldo',
    payerId: user.id, payerName: nameOf(user), receiverName: maskedReceiver, receiverAccount: number.slice(-4), receiverBank: accountInfo(number).bank,
  });
  user.set({ balance: 0, pepCashOut: { amount, maskedReceiver } });
  await Parse.Object.saveAll([tx, user], master);
  return ok(true);
});
