// Replacement for the app's backend (a stand-in): groups. A SwapGroup holds its name, image, creator, members and
// administrators (user ids; the creator is both), its CLABE and its balance; deposits are `transaction`s with receiverGroupId.
const { define, ok, fail, master, currentUser, compact, privateObject, photoOf } = require('./lib');
const { newClabe } = require('./receive');

const MAX_MEMBERS = 100;
const uniq = (list) => [...new Set((Array.isArray(list) ? list : []).map(String))];
const without = (list, gone) => (list || []).filter((id) => !gone.includes(id));
/** A refusal the app reads from the result envelope. */
const refusal = (code, message) => Object.assign(new Error(message), { envelope: fail(code, message) });
const defineE = (name, handler) => define(name, (p, req) => handler(p, req).catch((e) => {
  if (e.envelope) return e.envelope;
  throw e;
}));

async function imageUrl(imageId) {
  const image = imageId && await new Parse.Query('Image').get(String(imageId), master).catch(() => undefined);
  return image && image.get('high') ? image.get('high').url() : undefined;
}

/** The stored users of the ids, in the same order; refused when one has no account. */
async function usersOf(ids) {
  const found = ids.length ? await new Parse.Query(Parse.User).containedIn('objectId', ids).limit(ids.length).find(master) : [];
  if (found.length !== ids.length) throw refusal('USER_NOT_FOUND', 'Algunos contactos no tienen cuenta PocketPay');
  return ids.map((id) => found.find((u) => u.id === id));
}

/** The group, when the caller is a member of it (and one of its administrators, when asked). */
async function groupFor(req, groupId, asAdmin = false) {
  const user = await currentUser(req);
  const group = groupId && await new Parse.Query('SwapGroup').get(String(groupId), master).catch(() => undefined);
  if (!group || !group.get('members').includes(user.id)) throw refusal('GROUP_NOT_FOUND', 'No encontramos el grupo');
  if (asAdmin && !group.get('administrators').includes(user.id)) {
    throw refusal('NOT_ADMIN', 'Solo los administradores del grupo pueden hacer este cambio');
  }
  return group;
}

function checkName(name) {
  const trimmed = String(name || '').trim();
  if (!trimmed) throw refusal('INVALID_NAME', 'El nombre del grupo es obligatorio');
  return trimmed;
}

defineE('createSwapGroup', async ({ name, imageId, membersId }, req) => {
  const user = await currentUser(req);
  const groupName = checkName(name);
  const others = uniq(membersId).filter((id) => id !== user.id);
  if (!others.length) throw refusal('NO_MEMBERS', 'No se puede crear un grupo sin miembros');
  if (others.length + 1 > MAX_MEMBERS) throw refusal('TOO_MANY_MEMBERS', `Un grupo tiene como máximo ${MAX_MEMBERS} miembros`);
  await usersOf(others);
  const group = await privateObject('SwapGroup', {
    name: groupName, imageId, image: await imageUrl(imageId), creator: user.id, members: [user.id, ...others],
    administrators: [user.id], clabe: newClabe(), balance: 0, status: 'active',
  }).save(null, master);
  return ok(group.id);
});

const userMap = (u) => compact({
  id: u.id, firstName: u.get('firstName') || '', lastName: u.get('lastName') || '', lastName2: u.get('lastName2'),
  urlImageProfile: photoOf(u),
});
const groupTransactions = (groupId) => Parse.Query.or(
  new Parse.Query('transaction').equalTo('receiverGroupId', groupId), new Parse.Query('transaction').equalTo('payerGroupId', groupId),
);

/** The group with its creator, other administrators and plain members apart (swapgroup/model/GroupChatData.fromMap). */
defineE('getSwapGroup', async ({ groupId }, req) => {
  const group = await groupFor(req, groupId);
  const [creator, admins] = [group.get('creator'), group.get('administrators')];
  const users = await usersOf(group.get('members'));
  const deposits = await new Parse.Query('transaction').equalTo('receiverGroupId', group.id).equalTo('status', 'paid').find(master);
  return ok(compact({
    id: group.id, name: group.get('name'), urlImage: group.get('image'), status: group.get('status'),
    creator: userMap(users.find((u) => u.id === creator)),
    administrators: users.filter((u) => u.id !== creator && admins.includes(u.id)).map(userMap),
    members: users.filter((u) => !admins.includes(u.id)).map(userMap),
    clabe: group.get('clabe'), bank: 'STP', balance: Number(group.get('balance') || 0),
    amountRaised: deposits.reduce((sum, t) => sum + Number(t.get('amount') || 0), 0),
    clabeDescription: 'Deposita a esta <b>CLABE</b> desde cualquier banco para agregar dinero al grupo', statusCharges: 'active',
  }));
});

defineE('getGroupTransactions', async ({ groupId, skip, limit }, req) => {
  const group = await groupFor(req, groupId);
  const list = await groupTransactions(group.id).descending('createdAt')
    .skip(Number(skip) || 0).limit(Math.min(Number(limit) || 10, 100)).find(master);
  return ok(list.map((t) => compact({
    id: t.id, type: t.get('payerGroupId') === group.id ? 'sent' : 'received',
    payerId: t.get('payerId'), payerName: t.get('payerName'), payerImageLink: t.get('payerImageLink'),
    receiverId: t.get('receiverId'), receiverName: t.get('receiverGroupName') || t.get('receiverName'),
    receiverImageLink: t.get('receiverImageLink'), amount: Number(t.get('amount') || 0), status: t.get('status'),
    createdAt: t.createdAt, payerAt: t.get('payedAt'), description: t.get('description') || '',
    payerFee: Number(t.get('payerFee') || 0), account: t.get('last4'),
  })));
});

/** Member changes: only administrators make them, and the creator stays a member and administrator. */
function membership(name, change) {
  defineE(name, async ({ groupId, userIds }, req) => {
    const group = await groupFor(req, groupId, true);
    const targets = uniq(userIds);
    if (!targets.length) throw refusal('NO_MEMBERS', 'Elige al menos un miembro');
    await change(group, targets, group.get('members'), group.get('administrators'));
    await group.save(null, master);
    return ok(targets);
  });
}
const keepCreator = (group, targets) => {
  if (targets.includes(group.get('creator'))) throw refusal('CREATOR', 'El creador del grupo no se puede cambiar');
};
membership('addMembersToSwapGroup', async (group, targets, members) => {
  await usersOf(targets);
  const all = uniq([...members, ...targets]);
  if (all.length > MAX_MEMBERS) throw refusal('TOO_MANY_MEMBERS', `Un grupo tiene como máximo ${MAX_MEMBERS} miembros`);
  group.set('members', all);
});
membership('removeMembersToSwapGroup', (group, targets, members, admins) => {
  keepCreator(group, targets);
  group.set({ members: without(members, targets), administrators: without(admins, targets) });
});
membership('makeAdminGroup', (group, targets, members, admins) => {
  if (targets.some((id) => !members.includes(id))) throw refusal('NOT_MEMBER', 'Solo un miembro del grupo puede ser administrador');
  group.set('administrators', uniq([...admins, ...targets]));
});
membership('makeMemberGroup', (group, targets, members, admins) => {
  keepCreator(group, targets);
  group.set('administrators', without(admins, targets));
});

defineE('updateSwapGroupName', async ({ groupId, groupName }, req) => {
  const group = await groupFor(req, groupId);
  await group.save({ name: checkName(groupName) }, master);
  return ok(group.get('name'));
});

defineE('updateSwapGroupImage', async ({ groupId, imageId }, req) => {
  const group = await groupFor(req, groupId);
  const url = await imageUrl(imageId);
  if (!url) throw refusal('IMAGE_NOT_FOUND', 'No encontramos la imagen');
  await group.save({ imageId: String(imageId), image: url }, master);
  return ok(url);
});
