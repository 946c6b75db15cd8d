#!/usr/bin/env bash
# Makes Android AAR dependencies usable from a plain Maven build (no Android SDK, no Gradle).
#
#   tools/aars.sh prepare
#       Run before mvn (again whenever dependencies change; a no-op run takes ~1.5 s).
#       1. Writes a tiny Maven build extension (.aar/repo/local/aar-as-jar/1.0) whose only content is a
#          plexus components.xml mapping dependency type "aar" to file extension "jar", on the class path.
#       2. Asks Maven to resolve the project (dependency:list). Every artifact Maven cannot find as a .jar
#          (only an .aar is published) is fetched as .aar; its classes.jar (+ libs/*.jar) is laid out as
#          <g>/<a>/<v>/<a>-<v>.jar in the file:// repository .aar/repo (declared in pom.xml), and the AAR is
#          unpacked to .aar/unpacked/<g>/<a>/<v> (res/, AndroidManifest.xml, R.txt) for the resource step.
#          Repeats until resolution succeeds; then also unpacks any resolved artifact whose POM has
#          <packaging>aar</packaging> and that is not unpacked yet.
#   tools/aars.sh aapt <localRepo> <classpath> <outDir>
#       Run by Maven (exec-maven-plugin, generate-sources): compiles src/main/res together with the res/ of
#       every AAR on the test class path with Debian's aapt2 (package aapt) against Debian's framework-res.apk
#       (package android-framework-res), writing R.java for the app and for each library package
#       (--extra-packages) to <outDir>/java and the linked resource table to <outDir>/resources.ap_,
#       which Robolectric loads (src/test/resources/com/android/tools/test_config.properties). The ids that
#       the code writes as numbers keep their values through src/main/stable-ids.txt (--stable-ids).
set -euo pipefail
ROOT=$(cd "$(dirname "$0")/.." && pwd)
AAR=$ROOT/.aar
REPO=$AAR/repo
UNP=$AAR/unpacked
MVN=${MVN:-mvn}
DEP=org.apache.maven.plugins:maven-dependency-plugin:3.6.1

make_ext() {
  local d=$REPO/local/aar-as-jar/1.0
  [ -f "$d/aar-as-jar-1.0.jar" ] && return 0
  mkdir -p "$d" "$AAR/ext/META-INF/plexus"
  cat > "$AAR/ext/META-INF/plexus/components.xml" <<'XML'
<component-set>
  <components>
    <component>
      <role>org.apache.maven.artifact.handler.ArtifactHandler</role>
      <role-hint>aar</role-hint>
      <implementation>org.apache.maven.artifact.handler.DefaultArtifactHandler</implementation>
      <configuration>
        <type>aar</type>
        <extension>jar</extension>
        <language>java</language>
        <addedToClasspath>true</addedToClasspath>
      </configuration>
    </component>
  </components>
</component-set>
XML
  (cd "$AAR/ext" && jar cf "$d/aar-as-jar-1.0.jar" META-INF)
  echo '<project><modelVersion>4.0.0</modelVersion><groupId>local</groupId><artifactId>aar-as-jar</artifactId><version>1.0</version></project>' > "$d/aar-as-jar-1.0.pom"
}

# coordinates g:a:jar:v that Maven reported as unresolvable
parse_missing() {
  grep -iE 'could not be resolved' "$1" | sed -e 's/.*could not be resolved: //I' \
    | grep -oE '[A-Za-z0-9_.-]+:[A-Za-z0-9_.-]+:jar:[A-Za-z0-9_.+-]+' | sort -u
}

fetch() {
  rm -rf "$AAR/fetch"; mkdir -p "$AAR/fetch" "$AAR/dl"
  {
    echo '<project><modelVersion>4.0.0</modelVersion><groupId>local</groupId><artifactId>aar-fetch</artifactId><version>1</version><dependencies>'
    for c in "$@"; do
      IFS=: read -r g a _ v <<<"$c"
      echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>aar</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
    done
    echo '</dependencies></project>'
  } > "$AAR/fetch/pom.xml"
  (cd "$ROOT" && $MVN -B -q -f "$AAR/fetch/pom.xml" $DEP:copy-dependencies -Dmdep.useRepositoryLayout=true -DoutputDirectory="$AAR/dl")
  local empty; empty=$(mktemp -d)
  for c in "$@"; do
    IFS=: read -r g a _ v <<<"$c"
    local rel=${g//.//}/$a/$v
    local f=$AAR/dl/$rel/$a-$v.aar out=$REPO/$rel u=$UNP/$rel
    [ -f "$f" ] || { echo "aars.sh: $c: no .aar fetched" >&2; exit 1; }
    rm -rf "$u"; mkdir -p "$out" "$u"
    (cd "$u" && unzip -q -o "$f")
    if [ -f "$u/classes.jar" ]; then cp "$u/classes.jar" "$out/$a-$v.jar"
    else jar cf "$out/$a-$v.jar" -C "$empty" .; fi
    if compgen -G "$u/libs/*.jar" >/dev/null; then
      # merge bundled jars into the classes jar
      local t; t=$(mktemp -d); (cd "$t" && for j in "$u"/libs/*.jar; do unzip -q -o "$j"; done; rm -rf META-INF/MANIFEST.MF; jar uf "$out/$a-$v.jar" .)
    fi
    rm -f "$u/classes.jar"
    echo "aars.sh: $c <- classes.jar of $a-$v.aar"
  done
  rm -rf "$AAR/dl" "$empty"
}

# g:a:jar:v of resolved artifacts whose POM says <packaging>aar</packaging> but that are not unpacked yet
# (their classes jar can already sit in the local Maven repository from an earlier run)
not_unpacked() {
  local line g a t v rest f
  while read -r line; do
    IFS=: read -r g a t v rest <<<"$line"
    f=${line##*:}
    case $t in jar|aar) ;; *) continue ;; esac
    [ -f "${f%.jar}.pom" ] || continue
    grep -q '<packaging>aar</packaging>' "${f%.jar}.pom" || continue
    [ -f "$UNP/${g//.//}/$a/$v/AndroidManifest.xml" ] || echo "$g:$a:jar:$v"
  done < <(sed -E -e 's/^[[:space:]]+//' -e 's/ .*$//' "$1" | grep -E '^[A-Za-z0-9_.-]+:[A-Za-z0-9_.-]+:(jar|aar):')
}

prepare() {
  make_ext
  local i
  for i in 1 2 3 4 5 6 7 8 9 10; do
    if (cd "$ROOT" && $MVN -B $DEP:list -DoutputAbsoluteArtifactFilename=true -DoutputFile="$AAR/deps.txt" \
          > "$AAR/resolve.log" 2>&1); then
      mapfile -t miss < <(not_unpacked "$AAR/deps.txt")
      [ ${#miss[@]} -eq 0 ] || fetch "${miss[@]}"
      echo "aars.sh: all dependencies resolve"; return 0
    fi
    mapfile -t miss < <(parse_missing "$AAR/resolve.log")
    if [ ${#miss[@]} -eq 0 ]; then grep -E 'ERROR' "$AAR/resolve.log" | head -20 >&2; exit 1; fi
    fetch "${miss[@]}"
  done
  echo "aars.sh: still failing, see $AAR/resolve.log" >&2; exit 1
}

# Debian's aapt2 (Android 10) links against the API 29 framework-res.apk, so references to newer framework
# attributes (android:lStar, android:windowSplashScreen*, ...) in library resources fail to link. Such lines
# are dropped from a copy of the library's res/ (res-api29/), and that copy is what gets compiled.
compile_lib() { # $1 = unpacked AAR dir
  local u=$1
  if [ ! -d "$u/res-api29" ]; then cp -r "$u/res" "$u/res-api29"; fi
  [ -f "$u/res.flat.zip" ] || aapt2 compile --dir "$u/res-api29" -o "$u/res.flat.zip"
}

aapt_step() {
  local lr=$1 cp=$2 out=$3
  lr=$(cd "$lr" && pwd)
  rm -rf "$out"; mkdir -p "$out/java" "$out/flat"
  local libs=() dirs=() pkgs=() e rel u pkg
  IFS=: read -ra entries <<<"$cp"
  for e in "${entries[@]}"; do
    case $e in "$lr"/*) ;; *) continue ;; esac
    rel=${e#"$lr"/}; rel=${rel%/*}
    u=$UNP/$rel
    [ -f "$u/AndroidManifest.xml" ] || continue
    pkg=$(grep -o 'package="[^"]*"' "$u/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$pkg" ] && pkgs+=("$pkg")
    if [ -d "$u/res" ] && [ -n "$(ls -A "$u/res")" ]; then
      compile_lib "$u"; dirs+=("$u"); libs+=(-R "$u/res.flat.zip")
    fi
  done
  aapt2 compile --dir "$ROOT/src/main/res" -o "$out/flat/app.zip"
  local extra; extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
  local try
  for try in 1 2 3 4 5; do
    # libraries as overlays first, the app's resources last (highest priority)
    if aapt2 link -o "$out/resources.ap_" -I /usr/share/android-framework-res/framework-res.apk \
        --manifest "$ROOT/src/main/AndroidManifest.xml" --auto-add-overlay --no-version-vectors \
        --stable-ids "$ROOT/src/main/stable-ids.txt" \
        "${libs[@]}" -R "$out/flat/app.zip" --java "$out/java" ${extra:+--extra-packages "$extra"} 2> "$out/link.err"; then
      echo "aars.sh: aapt2: ${#dirs[@]} library res dirs, R for $(echo "$extra" | tr ':' ' ' | wc -w) library packages"
      return 0
    fi
    # "<file>:<line>: error: ... android:attr/X not found" -> drop that line from the res-api29 copy
    local fixed; fixed=$(grep -oE "^$UNP/[^:]+/res-api29/[^:]+:[0-9]+: error: .*(attribute 'android:attr/|resource android:attr/)[A-Za-z0-9_]+'? not found" "$out/link.err" \
      | cut -d: -f1,2 | sort -t: -k1,1 -k2,2nr -u) || true
    if [ -z "$fixed" ]; then cat "$out/link.err" >&2; return 1; fi
    local f l
    while IFS=: read -r f l; do
      echo "aars.sh: dropping ${f#$UNP/}:$l: $(sed -n "${l}p" "$f" | tr -s ' ')"
      if sed -n "${l}p" "$f" | grep -qE '/>|</(item|attr)>'; then sed -i "${l}d" "$f"
      else sed -i -E "${l},/<\/(item|attr)>/d" "$f"; fi   # element spans several lines
      rm -f "${f%%/res-api29/*}/res.flat.zip"
    done <<<"$fixed"
    for u in "${dirs[@]}"; do compile_lib "$u"; done
  done
  cat "$out/link.err" >&2; return 1
}

case ${1:-} in
  prepare) prepare ;;
  aapt) shift; aapt_step "$@" ;;
  *) echo "usage: $0 prepare | aapt <localRepo> <classpath> <outDir>" >&2; exit 2 ;;
esac
